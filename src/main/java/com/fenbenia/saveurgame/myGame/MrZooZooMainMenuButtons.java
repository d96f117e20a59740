package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.Random;

/**
 * Builds the main menu's buttons inside the screen's menuTable: the classic game and the Stern Test
 * on the first row, the high scores and the settings on the second. They stay hidden until
 * sendInMainMenuButtons brings them in after the splash.
 */
public class MrZooZooMainMenuButtons {

	private MrZooZooGameButton btnSternTest;

	public void setUpMainMenuButtons(final MrZooZooMainMenuScreen mainMenuScreen) {
		mainMenuScreen.menuTable = new TableModel(null, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
		// Drops the table by 110 units scaled with the world Y ratio, below the game name.
		mainMenuScreen.menuTable.setPosition(0, -110 * AppSettings.getWorldPositionYRatio());

		Random rnd = new Random();

		mainMenuScreen.btnPlay = createButton(Assets.img_obj_btn_play, rnd, new Runnable() {
			@Override
			public void run() {
				mainMenuScreen.getGame().setScreen(new TestScreen(mainMenuScreen.getGame(), "Game Screen"));
			}
		});
		btnSternTest = createButton(Assets.img_btnSternTest, rnd, new Runnable() {
			@Override
			public void run() {
				mainMenuScreen.getGame().setScreen(new JumpingScreen(mainMenuScreen.getGame(), "Stern Test Screen"));
			}
		});
		mainMenuScreen.btnScores = createButton(Assets.img_obj_btn_scores, rnd, new Runnable() {
			@Override
			public void run() {
				((MainStarterMtx) mainMenuScreen.getGame()).scoreInterface.OpenHighScores();
			}
		});
		mainMenuScreen.btnSettings = createButton(Assets.img_obj_btn_settings, rnd, new Runnable() {
			@Override
			public void run() {
				((MainStarterMtx) mainMenuScreen.getGame()).scoreInterface.showSettings();
			}
		});

		mainMenuScreen.menuTable.add(mainMenuScreen.btnPlay).pad(10);
		mainMenuScreen.menuTable.add(btnSternTest).pad(10);
		mainMenuScreen.menuTable.row();
		mainMenuScreen.menuTable.add(mainMenuScreen.btnScores).pad(10);
		mainMenuScreen.menuTable.add(mainMenuScreen.btnSettings).pad(10);
		mainMenuScreen.getStage().addActor(mainMenuScreen.menuTable);
	}

	/**
	 * A button at scale zero that takes no touch until it is sent in. A press shakes it, then runs
	 * onPress.
	 */
	private MrZooZooGameButton createButton(TextureRegion region, Random rnd, final Runnable onPress) {
		final MrZooZooGameButton button = new MrZooZooGameButton(240, 80, rnd, true);
		button.setTextureRegion(region, true);
		button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
		button.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
				super.touchDown(event, x, y, pointer, mouseButton);
				button.clearActions();
				EffectCreator.create_SC_SHK_BTN(button, 1.3f, 1.3f, 5f, 0, 0.05f, null, false);
				onPress.run();
			}
		});
		button.setScale(0.0f);
		button.setTouchable(Touchable.disabled);
		return button;
	}

	/**
	 * Starts the scale effects, staggered from 0.4 to 0.7, and makes the buttons touchable.
	 */
	public void sendInMainMenuButtons(MrZooZooMainMenuScreen mainMenuScreen) {
		MrZooZooGameButton[] buttons = { mainMenuScreen.btnPlay, btnSternTest, mainMenuScreen.btnScores,
				mainMenuScreen.btnSettings };
		for (int i = 0; i < buttons.length; i++) {
			EffectCreator.create_SC_BTN(buttons[i], 1.3f, 1.3f, 0.4f + i * 0.1f, null, false);
			buttons[i].setTouchable(Touchable.enabled);
		}
	}
}
