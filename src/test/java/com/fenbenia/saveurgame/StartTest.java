/*
 * Checks the app straight after start(): where the ad overlay sits over the game's view, the
 * default player name, and, where natives load, the main menu that appears once the splash is
 * over.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.fenbenia.saveurgame.myGame.GameParams;

import org.junit.Before;
import org.junit.Test;

public class StartTest extends GameTest {

	@Before
	public void startTheApp() throws Exception {
		start();
	}

	@Test
	public void afterTheSplashTheMainMenuShowsItsButtons() throws Exception {
		assumeFalse("libGDX 0.9.9 ships no Arm natives", Device.ARM);
		// At 2 s the play button is not drawn yet; by 4 s each listed image is at its position and
		// size.
		device.step("wait 2");
		assertFalse(device.dump().contains("img_obj_btn_play"));
		device.step("wait 2");
		String menu = device.dump();
		for (String button : new String[] { "img_obj_btn_play at 150,260 size 240x80",
				"img_btnSternTest at 410,260 size 240x80", "img_obj_btn_scores at 150,360 size 240x80",
				"img_obj_btn_settings at 410,360 size 240x80", "img_obj_sound_on at 0,380 size 100x100",
				"img_obj_text_junglegamemenu at 190,0 size 420x280" }) {
			assertTrue(menu, menu.contains(button));
		}
		assertEquals("Main Menu Screen", device.screen().getScreenName());
	}

	@Test
	public void theGameOpensUnderTheAdOverlayWithTheModelAsDefaultName() {
		ViewGroup layout = (ViewGroup) device.game.bigAdLayout.getParent();
		// The game's view is child 0 and the ad layout is child 1 of the same parent, so the ad
		// layout is drawn over the game.
		assertSame(((AndroidGraphics) device.game.getGraphics()).getView(), layout.getChildAt(0));
		assertSame(device.game.bigAdLayout, layout.getChildAt(1));
		// The default name is the device model, an underscore and one or two digits.
		assertTrue(GameParams.HS_NAME_INIT, GameParams.HS_NAME_INIT.matches(android.os.Build.MODEL + "_\\d{1,2}"));
		if (!Device.ARM) {
			// The main menu hides the overlay as soon as it is made.
			assertEquals(View.GONE, device.game.bigAdLayout.getVisibility());
		}
	}
}
