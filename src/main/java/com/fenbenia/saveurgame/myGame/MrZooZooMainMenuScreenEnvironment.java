/*
 * Builds the main menu's scenery on a given screen's stage and stores each actor in that screen's
 * public fields: drifting balloons, a mountain strip, a row of swaying flowers, a sound toggle and
 * the game title. The screen calls the setUp methods in its own order, and that order sets the
 * draw order. Later it calls sendInGameName to slide the title into view. The sound toggle keeps
 * index 10 of GameParams.LOCAL_SCORE_DTLS as "true" or "false" and saves the array through
 * Assets.writeToFile.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.Random;

public class MrZooZooMainMenuScreenEnvironment {

	/**
	 * The icon shows the setting saved at index 10. Boolean.parseBoolean yields true only for
	 * "true", in any letter case, so any other value, including null, shows the off icon.
	 */
	public void setUpSoundButton(final MrZooZooMainMenuScreen selectedScreen) {
		selectedScreen.btnSound = new EmptyAbstractActorLight(100f, 100f, true);
		TextureRegion texture;
		// read saved sound setting
		boolean isSoundOn = Boolean
				.parseBoolean(GameParams.LOCAL_SCORE_DTLS[10]);
		// assign texture for the sound state
		if(isSoundOn) {
			texture = Assets.img_obj_sound_on;
		}
		else {
			texture = Assets.img_obj_sound_off;
		}
		selectedScreen.btnSound.setTextureRegion(texture, true);
		// Bottom-left corner of the screen.
		selectedScreen.btnSound.setPosition(0f, 0f);
		// Listener
		selectedScreen.btnSound.addListener(new ActorGestureListener() {

			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				// Flips the in-memory flag; the saved entry and the icon are then set to match the
				// new value, and the entry is written to the file.
				GameParams.SOUNDON = !GameParams.SOUNDON;
				if (GameParams.SOUNDON) {
					Assets.backgroundMusic.play();
					GameParams.LOCAL_SCORE_DTLS[10] = "true";
					GameParams.SOUNDON = true;
					selectedScreen.btnSound
							.setTextureRegion(Assets.img_obj_sound_on, true);
				} else {
					Assets.backgroundMusic.stop();
					GameParams.LOCAL_SCORE_DTLS[10] = "false";
					GameParams.SOUNDON = false;
					selectedScreen.btnSound
							.setTextureRegion(Assets.img_obj_sound_off, true);

				}
				// Runs on every tap, so the saved array is written after each toggle.
				Assets.writeToFile(GameParams.LOCAL_SCORE_DTLS);
			}
		});
		selectedScreen.getStage().addActor(selectedScreen.btnSound);
	}

	public void setUpBackgroundBalloons(
			final MrZooZooMainMenuScreen selectedScreen) {
		// Thirty square balloons with a side from 40 to 99, since nextInt(60) gives 0 to 59; for
		// example, 25 gives a 65x65 balloon.
		selectedScreen.backgroundBalloons = new Array<SmartModel>();
		Random rnd = new Random();
		int balloonCount = 30;
		float balloonWH;
		SmartModel currentBalloon;
		for (int i = 0; i < balloonCount; i++) {
			balloonWH = rnd.nextInt(60) + 40;
			currentBalloon = new SmartModel(balloonWH, balloonWH, rnd, true);
			currentBalloon.setTextureRegion(Assets.img_obj_circle, true);
			// A centred origin makes the scale action grow each balloon around its middle.
			currentBalloon.setOrigin(currentBalloon.getWidth() / 2f,
					currentBalloon.getHeight() / 2f);
			// move balloon freely within screen range
			currentBalloon.startActionMoveFreely(15, (int) AppSettings.SCREEN_W,
					(int) AppSettings.SCREEN_H, 6f);
			// scale balloon slightly
			currentBalloon.startActionScale(10, 2f, 2f, 3f, true);
			currentBalloon.startActionFadeInOut(10, 3, true);
			// now add balloon to scene
			selectedScreen.backgroundBalloons.add(currentBalloon);
			selectedScreen.getStage().addActor(currentBalloon);
		}
	}

	public void setUpMountains(final MrZooZooMainMenuScreen selectedScreen) {
		// Full screen width and 250 units tall scaled by the world size ratio, anchored at the
		// bottom-left, and drawn over the balloons added before it.
		selectedScreen.mountains = new EmptyAbstractActorLight(
				AppSettings.SCREEN_W, 250f * AppSettings.getWorldSizeRatio(),
				false);
		selectedScreen.mountains.setTextureRegion(Assets.img_obj_mountains,
				true);
		selectedScreen.mountains.setPosition(0f, 0f);
		selectedScreen.getStage().addActor(selectedScreen.mountains);
	}

	public void setUpFlowers(final MrZooZooMainMenuScreen selectedScreen) {
		selectedScreen.flowers = new Array<SmartModel>();
		Random rnd = new Random();
		int flowerCount = 15;
		int rndFlowerSize;
		float flowerWidth;
		float flowerHeight;
		float ratio;
		float posX;
		SmartModel currentFlower;
		for (int i = 0; i < flowerCount; i++) {
			// A size factor from 10 to 99 scales a 140x180 base; a factor of 50 gives a 70x90
			// flower.
			rndFlowerSize = rnd.nextInt(90) + 10;
			ratio = rndFlowerSize;
			flowerWidth = 140f * ratio / 100f;
			flowerHeight = 180f * ratio / 100f;
			// Evenly spaced from the left edge: with 15 flowers on a 480-wide screen they sit 32
			// apart, and the last one is at x=448.
			posX = i * (AppSettings.SCREEN_W / flowerCount);
			currentFlower = new SmartModel(flowerWidth, flowerHeight, rnd, true);
			// Even indices take the first texture and odd indices the second, so the two kinds
			// alternate.
			if (i % 2 == 0) {
				currentFlower.setTextureRegion(Assets.img_obj_flower_1_, true);
			} else {
				currentFlower.setTextureRegion(Assets.img_obj_flower_2_, true);
			}
			// The horizontal pivot is the centre, and the vertical origin keeps its current value,
			// which anchors the scale action there.
			currentFlower.setOrigin(currentFlower.getWidth() / 2f,
					currentFlower.getOriginY());
			// scale flower slightly
			currentFlower.startActionScale(10, 1.3f, 1.3f, 3f, true);
			currentFlower.setPosition(posX, 0f);
			// now add flower to scene
			selectedScreen.flowers.add(currentFlower);
			selectedScreen.getStage().addActor(currentFlower);
		}
	}

	public void setUpGameName(final MrZooZooMainMenuScreen selectedScreen) {
		selectedScreen.gameName = new EmptyAbstractActorLight(420f, 280f, true);
		selectedScreen.gameName.setTextureRegion(
				Assets.img_obj_text_junglegamemenu, true);
		selectedScreen.gameName.setOrigin(selectedScreen.gameName.getWidth() / 2f,
				selectedScreen.gameName.getHeight() / 2f);
		// Starts centred horizontally with its bottom edge a full title height above the top of
		// the screen, so it is hidden. On a 480-wide screen, x is 240 - 210 = 30.
		selectedScreen.gameName.setPosition(AppSettings.SCREEN_W / 2f
				- selectedScreen.gameName.getWidth() / 2f, AppSettings.SCREEN_H
				+ selectedScreen.gameName.getHeight());
		selectedScreen.getStage().addActor(selectedScreen.gameName);
	}

	/**
	 * Slides the title over 0.5 s to the same x, with its top edge flush with the screen top.
	 * setUpGameName must run first, or gameName is null.
	 */
	public void sendInGameName(final MrZooZooMainMenuScreen selectedScreen) {
		// game name
		selectedScreen.gameName.addAction(Actions.moveTo(AppSettings.SCREEN_W / 2f
				- selectedScreen.gameName.getWidth() / 2f, AppSettings.SCREEN_H
				- selectedScreen.gameName.getHeight(), 0.5f));
	}
	/**
	 * Moves the title back to its hidden start position above the screen over 0.5 s, the reverse
	 * of sendInGameName.
	 */
	public void sendAwayGameName(final MrZooZooMainMenuScreen selectedScreen) {
		// game name
		selectedScreen.gameName.addAction(Actions.moveTo(AppSettings.SCREEN_W / 2f
				- selectedScreen.gameName.getWidth() / 2f, AppSettings.SCREEN_H
				+ selectedScreen.gameName.getHeight(), 0.5f));
	}
}
