/*
 * Checks the high-score file across starts of the app: its twelve default entries at a first
 * start, the defaults taking over from a file of the wrong shape, and the sound flag and the name
 * changed through the menus lasting after a restart. Each test needs the game's frames, so it is
 * skipped on Arm.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeFalse;

import com.badlogic.gdx.Gdx;
import com.elsavan.assets.Assets;
import com.fenbenia.saveurgame.myGame.GameParams;

import org.junit.Before;
import org.junit.Test;

/** The best scores, the name and the flags on the phone, across starts of the app. */
public class BestScoresTest extends GameTest {

	@Before
	public void startWithFrames() throws Exception {
		assumeFalse("libGDX 0.9.9 ships no Arm natives", Device.ARM);
		start();
	}

	/**
	 * Closing stops the GL thread and the Scoreoid server before a new device starts, so the next
	 * start reads what this run saved.
	 */
	private void restart() throws Exception {
		device.close();
		start();
	}

	@Test
	public void theFileIsWrittenWithDefaultsAtTheFirstStart() {
		String name = GameParams.HS_NAME_INIT;
		assertArrayEquals(new String[] { "1", name, "0", "2", name, "0", "3", name, "0", name, "true", "5" },
				saved());
	}

	@Test
	public void aDamagedFileGivesWayToTheDefaults() throws Exception {
		// Four fields instead of twelve; after the restart the array has twelve entries with a
		// best of 0, and the file no longer exists.
		Gdx.files.local(GameParams.HIGHSCORE_FILE).writeString("1->Ann->70->true", false);
		restart();
		assertEquals(12, GameParams.LOCAL_SCORE_DTLS.length);
		assertEquals("0", GameParams.LOCAL_SCORE_DTLS[2]);
		assertFalse(Gdx.files.local(GameParams.HIGHSCORE_FILE).exists());
	}

	@Test
	public void theSoundFlagAndTheNameLastAcrossStarts() throws Exception {
		device.step("wait 3.5");
		device.step("tap 50 430");
		device.step("tap 530 400");
		device.step("tap 400 93");
		// Twenty deletes clear the prefilled name before the new one is typed.
		for (int i = 0; i < 20; i++) {
			device.step("key DEL");
		}
		device.step("text Ann");
		device.step("key BACK");
		device.step("key BACK");
		restart();
		assertFalse(GameParams.SOUNDON);
		assertFalse(Assets.backgroundMusic.isPlaying());
		assertEquals("Ann", GameParams.LOCAL_SCORE_DTLS[9]);
	}
}
