/*
 * The game entry point. It keeps the platform-supplied score interface and activity request
 * handler, which screens reach by casting getGame(). On create it sets up app settings, loads all
 * assets, then shows the main menu.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.settings.AppSettings;
import com.fenbenia.saveurgame.admob.IActivityRequestHandler;
import com.fenbenia.saveurgame.scoreoid.ScoreInterface;

public class MainStarterMtx extends Game {
	public ScoreInterface scoreInterface; 
	public IActivityRequestHandler myRequestHandler;
	
	public MainStarterMtx(ScoreInterface scoreInterface,IActivityRequestHandler myRequestHandler) {
		this.scoreInterface = scoreInterface;
		this.myRequestHandler = myRequestHandler;
		
		 
	}
	 
	@Override
	public void create() {
		// Settings and assets load before the first screen, since screen constructors read from
		// Assets.
		AppSettings.setUp();
		Assets.loadAll();
		setScreen(new MrZooZooMainMenuScreen(this, "Main Menu Screen"));
		
	}
}
