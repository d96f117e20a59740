/*
 * Shows the pause menu over a background texture, building the resume and quit buttons through a
 * helper and sending them in at once. setUpScreenElements creates the helper before setUpMenu uses
 * it. render only defers to the base screen.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.TableModel;

/**
 * This class represents Default Pause Screen while player is within game panel
 *
 */

public class MrZooZooPauseScreen extends AbstractScreen implements
		IScreen {
	public  TableModel menuTable;
	private MrZooZooPauseMenuButtons pauseMenuButtons;
	public MrZooZooGameButton resumeButton;
	public MrZooZooGameButton quitButton;
	
	
	public MrZooZooPauseScreen(Game game,  String screenName) {
		super(game, screenName);
		// Must come before setUpMenu, which calls pauseMenuButtons and would find it null
		// otherwise.
		setUpScreenElements();
		setUpMenu();
		setUpInfoPanel();
	}

	

	@Override
	public void setUpScreenElements() {
		setBackgroundTexture(Assets.img_bg_1_);
		pauseMenuButtons = new MrZooZooPauseMenuButtons();
	}
	
	@Override
	public void setUpInfoPanel() {
		
	}

	@Override
	public void setUpMenu() {
		// lets construct a menu
		pauseMenuButtons.setUpPauseScreenButtons(this);
		// Runs right after the buttons are built, so they scale in as soon as the screen is
		// created.
		pauseMenuButtons.sendInPauseMenuBtns(this);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

}
