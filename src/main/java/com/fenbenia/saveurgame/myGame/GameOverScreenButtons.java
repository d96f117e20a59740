/*
 * Builds the two game-over buttons, retry and main menu, on a GameOverScreen. It stacks them in a
 * full-screen table on that screen's stage and starts their scale-in effect straight away. The
 * retryButton, mainMenu and menuTable fields are written directly on the passed screen. Both touch
 * listeners do the same steps in order: read the screen's nameField, store it as the current and
 * last-saved player name, save the high score through the game's score interface, save the score
 * locally, then change screen. So nameField must already exist before any touch.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.Random;

public class GameOverScreenButtons {

	/**
	 * Does no work; callers must still call setUpGameOverScreenButtons to build the buttons.
	 */
	public GameOverScreenButtons(final GameOverScreen gameOverScreen){
		
	}

	public void setUpGameOverScreenButtons(final GameOverScreen gameOverScreen) {
		gameOverScreen.menuTable = new TableModel(null, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		// Shifts the table down by 40 units, scaled by the world Y ratio so the offset follows the
		// screen size.
		gameOverScreen.menuTable.setPosition(0, -40 * AppSettings.getWorldPositionYRatio());

		// One Random instance is shared by both buttons and handed to SmartModel.
		Random rnd = new Random();

		float btnWidth = 270;
		float btnHeight = 90;

		gameOverScreen.retryButton = new MrZooZooGameButton(btnWidth, btnHeight, rnd, true);
		gameOverScreen.retryButton.setTextureRegion(Assets.img_obj_btn_retry, true);
		// Centering the origin makes the scale and shake effects grow from the middle of the
		// button.
		gameOverScreen.retryButton.setOrigin(gameOverScreen.retryButton.getWidth() / 2,
				gameOverScreen.retryButton.getHeight() / 2);
		gameOverScreen.retryButton.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);

				// Clearing actions first stops the scale-in or an earlier shake, so a repeated tap
				// does not stack effects on the button.
				gameOverScreen.retryButton.clearActions();
				EffectCreator.create_SC_SHK_BTN(gameOverScreen.retryButton, 1.3f, 1.3f, 5f, 0, 0.05f, null, false);

				GameParams.CURR_PLAYER_NAME = Utils.checkForEmpty(gameOverScreen.nameField.getText());
				// Next, the cast requires the game to be a MainStarterMtx; saving then runs
				// remotely first and locally second.
				GameParams.LAST_SAVED_PLAYER_NAME = GameParams.CURR_PLAYER_NAME;

				((MainStarterMtx) gameOverScreen.getGame()).scoreInterface.saveHighScore();
				Utils.saveScoreLocally();

				// Only classic mode restarts. For any other CURR_GAME value, the score is still
				// saved but the screen does not change.
				if (GameParams.CURR_GAME == GameParams.GAME_CLASSIC) {
					gameOverScreen.getGame().setScreen(new TestScreen(gameOverScreen.getGame(), "Game Screen"));
				}
			}
		});

		gameOverScreen.mainMenu = new MrZooZooGameButton(btnWidth, btnHeight, rnd, true);
		gameOverScreen.mainMenu.setTextureRegion(Assets.img_btnMainMenu, true);
		gameOverScreen.mainMenu.setOrigin(gameOverScreen.mainMenu.getWidth() / 2, gameOverScreen.mainMenu.getHeight() / 2);
		gameOverScreen.mainMenu.addListener(new ActorGestureListener() {
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				gameOverScreen.mainMenu.clearActions();
				EffectCreator.create_SC_SHK_BTN(gameOverScreen.mainMenu, 1.3f, 1.3f, 5f, 0, 0.05f, null, false);

				
				GameParams.CURR_PLAYER_NAME = Utils.checkForEmpty(gameOverScreen.nameField.getText());
				GameParams.LAST_SAVED_PLAYER_NAME = GameParams.CURR_PLAYER_NAME;
				((MainStarterMtx) gameOverScreen.getGame()).scoreInterface.saveHighScore();
				Utils.saveScoreLocally(); 
				// Unlike retry, this always leaves for the main menu, whatever the mode.
				gameOverScreen.getGame().setScreen(new MrZooZooMainMenuScreen(gameOverScreen.getGame(), "Main MEnu Screen"));
			}
		});

		// Scale 0 keeps both buttons invisible until sendInGameOverButtons scales them up.
		gameOverScreen.retryButton.setScale(0.0f);
		gameOverScreen.mainMenu.setScale(0.0f);

		// Retry sits above main menu, one button per row.
		gameOverScreen.menuTable.add(gameOverScreen.retryButton).pad(0);
		gameOverScreen.menuTable.row();
		gameOverScreen.menuTable.add(gameOverScreen.mainMenu);
		gameOverScreen.getStage().addActor(gameOverScreen.menuTable);

		sendInGameOverButtons(gameOverScreen);

	}

	/**
	 * Starts the scale effects with staggered values (0.4 for retry, 0.6 for main menu) and makes
	 * both buttons touchable.
	 */
	public void sendInGameOverButtons(GameOverScreen gameOverScreen) {
		EffectCreator.create_SC_BTN(gameOverScreen.retryButton, 1.3f, 1.3f, 0.4f, null, false);
		EffectCreator.create_SC_BTN(gameOverScreen.mainMenu, 1.3f, 1.3f, 0.6f, null, false);
		gameOverScreen.retryButton.setTouchable(Touchable.enabled);
		gameOverScreen.mainMenu.setTouchable(Touchable.enabled);
	}
}
