/*
 * Checks two things in the game's activity. showBigAds turns the big-ad overlay between visible
 * and gone, and a tap on its close spot leaves it invisible and sets GameParams.AD_CLOSED. The
 * wake lock is held only while the activity is resumed.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenbenia.saveurgame.myGame.GameParams;

import org.junit.Before;
import org.junit.Test;

public class AdAndWakeLockTest extends GameTest {

	@Before
	public void startTheApp() throws Exception {
		start();
	}

	/**
	 * Calls showBigAds between two frames, then lets 0.1 s pass so the main thread's pending work
	 * runs before the overlay's visibility is read.
	 */
	private int showBigAds(boolean show) throws Exception {
		device.locked(() -> {
			device.game.showBigAds(show);
			return null;
		});
		device.run(0.1);
		return device.game.bigAdLayout.getVisibility();
	}

	@Test
	public void showBigAdsShowsAndRemovesTheOverlayAndClosingHidesIt() throws Exception {
		assertEquals(View.VISIBLE, showBigAds(true));
		assertEquals(View.GONE, showBigAds(false));
		assertEquals(View.VISIBLE, showBigAds(true));
		// Cleared first, so the assertion below can only pass if the tap at 550,145 set it.
		GameParams.AD_CLOSED = false;
		device.step("tap 550 145");
		assertEquals(View.INVISIBLE, device.game.bigAdLayout.getVisibility());
		assertTrue(GameParams.AD_CLOSED);
	}

	@Test
	public void theWakeLockIsHeldFromOnResumeToOnPause() throws Exception {
		assertTrue(device.game.wakeLock.isHeld());
		device.controller.pause();
		assertFalse(device.game.wakeLock.isHeld());
		device.controller.resume();
		assertTrue(device.game.wakeLock.isHeld());
	}
}
