/*
 * Builds the pause screen's resume and quit buttons inside a full-screen table and later scales
 * them into view. setUpPauseScreenButtons creates the buttons at scale zero and stores them on the
 * screen's public fields. sendInPauseMenuBtns then runs a scale effect on each button and enables
 * touch, so it must be called second. Each button's touch handler only clears its actions and
 * plays a press shake.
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

public class MrZooZooPauseMenuButtons {
	/**
	 * This method sets up pause screen menu buttons
	 * @param thisPauseScreen
	 */
	public void setUpPauseScreenButtons(final MrZooZooPauseScreen thisPauseScreen) {
		// create new table
		thisPauseScreen.menuTable = new TableModel(null, AppSettings.SCREEN_W,
				AppSettings.SCREEN_H);
		// Shifts the full-screen table down by 40 units scaled by the world Y ratio, so the button
		// stack sits lower.
		thisPauseScreen.menuTable.setPosition(0f, -40f
				* AppSettings.getWorldPositionYRatio());
		Random rnd = new Random();
		float buttonWidth = 270f;
		float buttonHeight = 90f;
		// RESUME
		thisPauseScreen.resumeButton =  new MrZooZooGameButton(buttonWidth, buttonHeight,
				rnd, true);
		thisPauseScreen.resumeButton.setTextureRegion(
				Assets.img_obj_btn_resume, true);
		thisPauseScreen.resumeButton.setOrigin(thisPauseScreen.resumeButton.getWidth() / 2f,
				thisPauseScreen.resumeButton.getHeight() / 2f);
		thisPauseScreen.resumeButton.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				// Clearing first stops any running scale-in or earlier press effect, so the new
				// shake starts from an empty action list.
				thisPauseScreen.resumeButton.clearActions();
				EffectCreator.create_SC_SHK_BTN(
						thisPauseScreen.resumeButton, 1.3f, 1.3f, 5f, 0f,
						0.05f, null, false);

			}
		});
		// Quit
		thisPauseScreen.quitButton =  new MrZooZooGameButton(buttonWidth, buttonHeight,
				rnd, true);
		thisPauseScreen.quitButton.setTextureRegion(
				Assets.img_obj_btn_quit, true);
		thisPauseScreen.quitButton.setOrigin(thisPauseScreen.quitButton.getWidth() / 2f,
				thisPauseScreen.quitButton.getHeight() / 2f);
		// Listener for Quit
		thisPauseScreen.quitButton.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				thisPauseScreen.quitButton.clearActions();
				EffectCreator.create_SC_SHK_BTN(
						thisPauseScreen.quitButton, 1.3f, 1.3f, 5f, 0f,
						0.05f, null, false);
			}
		});
		// invisible widgets
		thisPauseScreen.resumeButton.setScale(0f);
		// Both buttons start at scale zero, so they stay invisible until sendInPauseMenuBtns
		// scales them in.
		thisPauseScreen.quitButton.setScale(0f);
		// add buttons to our table
		thisPauseScreen.menuTable.add(thisPauseScreen.resumeButton).pad(20f);
		// Calling row() after each add stacks the buttons vertically, resume above quit, with 20
		// units of padding on every side.
		thisPauseScreen.menuTable.row();
		thisPauseScreen.menuTable.add(thisPauseScreen.quitButton).pad(20f);
		thisPauseScreen.menuTable.row();
		// now add widgets to stage
		thisPauseScreen.getStage().addActor(thisPauseScreen.menuTable);
	}
	/**
	 * This method sends in Pause Widgets
	 * @param thisPauseScreen
	 */
	public void sendInPauseMenuBtns(final MrZooZooPauseScreen thisPauseScreen) {
		// widgets
		EffectCreator.create_SC_BTN(thisPauseScreen.resumeButton,1.3f, 1.3f,
				0.4f, null, false);
		// Both fields are null unless setUpPauseScreenButtons has run first.
		EffectCreator.create_SC_BTN(thisPauseScreen.quitButton,1.3f, 1.3f,
				0.6f, null, false);
		// enable touchable
		thisPauseScreen.resumeButton.setTouchable(Touchable.enabled);
		// Touch is enabled here, right after the scale effects are queued.
		thisPauseScreen.quitButton.setTouchable(Touchable.enabled);
	}
}
