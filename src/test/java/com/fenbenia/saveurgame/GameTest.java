package com.fenbenia.saveurgame;

import static org.junit.Assume.assumeFalse;

import com.badlogic.gdx.Gdx;
import com.fenbenia.saveurgame.myGame.GameParams;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test that starts the game on Device and closes it afterwards. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Device device;

	/** The flags that the file does not hold before its first start are those of a fresh process. */
	@Before
	public void freshProcess() {
		GameParams.SOUNDON = true;
		GameParams.LAST_SAVED_PLAYER_NAME = "";
	}

	/** Starts the app, with no frames on Arm. */
	protected void start() throws Exception {
		device = Device.start();
	}

	/** Starts the app and lets its 3 s splash pass; the test is skipped on Arm. */
	protected void startGame() throws Exception {
		assumeFalse("libGDX 0.9.9 ships no Arm natives", Device.ARM);
		start();
		device.step("wait 3.5");
	}

	@After
	public void close() throws Exception {
		if (device != null) {
			device.close();
		}
	}

	/** The fields of the high-score file. */
	protected static String[] saved() {
		return Gdx.files.local(GameParams.HIGHSCORE_FILE).readString().split(GameParams.HS_DELIMITER);
	}
}
