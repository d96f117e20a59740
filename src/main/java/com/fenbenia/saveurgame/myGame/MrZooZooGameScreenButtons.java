/*
 * Builds the pause buttons, resume and quit, for a TestScreen. They are stacked in a 12x12 table
 * at (18, 10) and added to the stage at scale 0. Unlike the game-over setup, this does not show
 * them: sendInGameScreenBtns must be called to scale them in and enable touch.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.TableModel;

import java.util.Random;

public class MrZooZooGameScreenButtons {

	/**
	 * Does no work; callers must still call setUpGameScreenButtons.
	 */
	public MrZooZooGameScreenButtons(TestScreen gameScreen){
		
	}

	public void setUpGameScreenButtons(final TestScreen gameScreen) {
		gameScreen.menuTable = new TableModel(null, 12, 12);
		gameScreen.menuTable.setPosition(18, 10);

		Random rnd = new Random();

		float btnWidth = 12;
		float btnHeight = 5;

		gameScreen.resumeButton = new MrZooZooGameButton(btnWidth, btnHeight, rnd, true);
		gameScreen.resumeButton.setTextureRegion(Assets.img_obj_btn_resume, true);
		gameScreen.resumeButton.setOrigin(gameScreen.resumeButton.getWidth() / 2, gameScreen.resumeButton.getHeight() / 2);
		gameScreen.resumeButton.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);

				// Resume only stops the button's running effect and clears GAMEPAUSED; it does not
				// change the button's scale or touchability.
				gameScreen.resumeButton.clearActions();
				 GameParams.GAMEPAUSED = false;

			}
		});

		gameScreen.quitButton = new MrZooZooGameButton(btnWidth, btnHeight, rnd, true);
		gameScreen.quitButton.setTextureRegion(Assets.img_obj_btn_quit, true);
		gameScreen.quitButton.setOrigin(gameScreen.quitButton.getWidth() / 2, gameScreen.quitButton.getHeight() / 2);
		gameScreen.quitButton.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				

				// Quit goes straight to the main menu without saving any score and without
				// changing GAMEPAUSED.
				gameScreen.getGame().setScreen(new MrZooZooMainMenuScreen(gameScreen.getGame(), "Main Menu Screen"));
			}
		});

		// Scale 0 hides both buttons until sendInGameScreenBtns scales them in.
		gameScreen.resumeButton.setScale(0.0f);
		gameScreen.quitButton.setScale(0.0f);

		// One button per row, each padded by 1 unit on every side.
		gameScreen.menuTable.add(gameScreen.resumeButton).pad(1);
		gameScreen.menuTable.row();
		gameScreen.menuTable.add(gameScreen.quitButton).pad(1);
		gameScreen.menuTable.row();
		gameScreen.getStage().addActor(gameScreen.menuTable);

	}

	public void sendInGameScreenBtns(TestScreen gameScreen) {
		// The same staggered scale-in as the game-over buttons: resume uses 0.4 and quit uses 0.6.
		// Touch is enabled once the effects have started.
		EffectCreator.create_SC_BTN(gameScreen.resumeButton, 1.3f, 1.3f, 0.4f, null, false);
		EffectCreator.create_SC_BTN(gameScreen.quitButton, 1.3f, 1.3f, 0.6f, null, false);
		gameScreen.resumeButton.setTouchable(Touchable.enabled);
		gameScreen.quitButton.setTouchable(Touchable.enabled);
	}

	
}
