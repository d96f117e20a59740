/*
 * Drives the main menu's High Scores and Settings buttons and checks what they show against the
 * high-score file that saved() reads back. Field 9 of that file holds the player's name and field
 * 11 the sensitivity.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.fenbenia.saveurgame.myGame.GameOverScreen;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.Utils;

import org.junit.Before;
import org.junit.Test;

public class HighScoresAndSettingsTest extends GameTest {

	@Before
	public void openTheMenu() throws Exception {
		startGame();
	}

	@Test
	public void theHighScoresListEachModeWithItsSavedNameAndBestScore() throws Exception {
		// The name that the file held at start, which is shown for the two modes that have no
		// score yet.
		String name = GameParams.LOCAL_SCORE_DTLS[9];
		device.locked(() -> {
			GameParams.CURR_GAME = GameParams.GAME_STERN_TEST;
			GameParams.CURR_PLAYER_NAME = "Ann";
			GameParams.LAST_PLAYED_SCORE = 70;
			Utils.saveScoreLocally();
			return null;
		});
		device.step("tap 270 400");
		String shown = device.dump();
		// (?s) lets .* cross the dump's lines, and the pattern also fixes the order Classic,
		// Challenge, Stern Test, each followed by its name and then its score.
		assertTrue(shown, shown.matches("(?s).*  Classic at .*  " + name + " at .*  0 at .*"
				+ "  Challenge at .*  " + name + " at .*  0 at .*  Stern Test at .*  Ann at .*  70 at .*"));
	}

	@Test
	public void theSettingsShowAndSaveTheNameAndTheSensitivityThatTheGameUses() throws Exception {
		device.step("tap 530 400");
		String shown = device.dump();
		assertTrue(shown, shown.contains("  " + GameParams.LOCAL_SCORE_DTLS[9] + " at ")
				&& shown.contains("seekBar 5/10") && shown.contains("  5 at "));
		// Moves the sensitivity from its starting 5 to 10, as the next dump shows.
		device.step("tap 780 134");
		assertTrue(device.dump().contains("  10 at "));
		typeName("Ann");
		device.step("key BACK");
		String[] saved = saved();
		assertEquals("Ann", saved[9]);
		assertEquals("10", saved[11]);
		device.step("tap 270 300");
		// With the sensitivity at 10, a tilt of 1 gives Bob an x speed of 14.
		device.step("tilt 1");
		Body bob = Device.field(device.screen(), "bobBody");
		assertEquals(14f, device.locked(() -> bob.getLinearVelocity().x), 0.001f);
		device.step("tilt -3");
		device.waitFor("Game Over Screen", 90);
		assertEquals("Ann", ((GameOverScreen) device.screen()).nameField.getText());
	}

	@Test
	public void aBlankNameInTheSettingsBecomesAGeneratedOne() throws Exception {
		device.step("tap 530 400");
		typeName("");
		device.step("key BACK");
		assertTrue(saved()[9].startsWith("MrZoo_Unnamed"));
	}

	/**
	 * Focuses the name field, deletes up to 20 characters, and types the name only if it is not
	 * empty, so an empty name leaves the field blank.
	 */
	private void typeName(String name) throws Exception {
		device.step("tap 400 93");
		for (int i = 0; i < 20; i++) {
			device.step("key DEL");
		}
		if (name.length() > 0) {
			device.step("text " + name);
		}
	}
}
