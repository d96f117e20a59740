/*
 * Taps each main-menu button and BACK, checking which tab or screen comes to the front, how the
 * sound button changes the music and the saved flag, and that BACK on the menu ends the app.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elsavan.assets.Assets;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.JumpingScreen;
import com.fenbenia.saveurgame.myGame.TestScreen;
import com.fenbenia.saveurgame.scoreoid.HighScoresTab;
import com.fenbenia.saveurgame.scoreoid.Settings;

import org.junit.Before;
import org.junit.Test;

public class MainMenuTest extends GameTest {

	@Before
	public void openTheMenu() throws Exception {
		startGame();
	}

	@Test
	public void eachButtonOpensItsScreen() throws Exception {
		device.step("tap 270 400");
		assertTrue(device.front() instanceof HighScoresTab);
		device.step("key BACK");
		// BACK from a tab brings the game itself back to the front.
		assertSame(device.game, device.front());
		device.step("tap 530 400");
		assertTrue(device.front() instanceof Settings);
		device.step("key BACK");
		device.step("tap 270 300");
		assertTrue(device.screen() instanceof TestScreen);
		device.step("tap 100 400");
		device.step("wait 1");
		device.step("tap 400 245");
		// Waits 3.5 s, the same wait that startGame gives the splash, before the Stern Test button
		// is tapped.
		device.step("wait 3.5");
		device.step("tap 530 300");
		assertTrue(device.screen() instanceof JumpingScreen);
	}

	@Test
	public void theSoundButtonTurnsTheMusicAndItsSavedFlagOffAndOn() throws Exception {
		// freshProcess turns the sound on, so the music is already playing when the test begins.
		assertTrue(Assets.backgroundMusic.isPlaying());
		device.step("tap 50 430");
		assertFalse(GameParams.SOUNDON);
		assertFalse(Assets.backgroundMusic.isPlaying());
		assertTrue(device.dump().contains("img_obj_sound_off at 0,380"));
		// Field 10 of the file holds the sound flag as the text true or false.
		assertEquals("false", saved()[10]);
		device.step("tap 50 430");
		assertTrue(GameParams.SOUNDON);
		assertTrue(Assets.backgroundMusic.isPlaying());
		assertTrue(device.dump().contains("img_obj_sound_on at 0,380"));
		assertEquals("true", saved()[10]);
	}

	@Test
	public void backClosesTheApp() throws Exception {
		device.step("key BACK");
		assertTrue(device.finished);
		assertTrue(device.game.isDestroyed());
	}
}
