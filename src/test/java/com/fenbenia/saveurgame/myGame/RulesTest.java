/*
 * Each test sets GameParams directly and calls Utils, Assets or TestScreen, then checks the result
 * in memory or in the file; only the spawn-time test goes through the menu, so only it is skipped
 * on Arm.
 */
package com.fenbenia.saveurgame.myGame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.elsavan.assets.Assets;
import com.fenbenia.saveurgame.Device;
import com.fenbenia.saveurgame.GameTest;

import org.junit.Before;
import org.junit.Test;

/** The rules that the screens rest on: the score slots, the file's fields, the spawn time and the names. */
public class RulesTest extends GameTest {

	@Before
	public void startTheApp() throws Exception {
		start();
	}

	@Test
	public void aBetterScoreReplacesOnlyTheLowerOneOfItsOwnMode() throws Exception {
		device.locked(() -> {
			// Twelve fields: a triple for each of Classic, Challenge and Stern Test, whose last
			// two are the name and the best score, then the player's name, the sound flag and the
			// sensitivity.
			GameParams.LOCAL_SCORE_DTLS = new String[] { "1", "a", "10", "2", "b", "20", "3", "c", "30", "p", "true", "5" };
			GameParams.CURR_GAME = GameParams.GAME_CHALLENGE;
			GameParams.CURR_PLAYER_NAME = GameParams.LAST_SAVED_PLAYER_NAME = "Ann";
			GameParams.LAST_PLAYED_SCORE = 20;
			// A score of 20 only equals Challenge's 20, so the only change is field 9, which takes
			// the name Ann.
			Utils.saveScoreLocally();
			assertArrayEquals(new String[] { "1", "a", "10", "2", "b", "20", "3", "c", "30", "Ann", "true", "5" },
					GameParams.LOCAL_SCORE_DTLS);
			GameParams.LAST_PLAYED_SCORE = 25;
			// 25 beats 20, so Challenge's name and score become Ann and 25, and the fields are
			// written joined by the delimiter.
			Utils.saveScoreLocally();
			assertEquals("1->a->10->2->Ann->25->3->c->30->Ann->true->5",
					Gdx.files.local(GameParams.HIGHSCORE_FILE).readString());
			return null;
		});
	}

	@Test
	public void aContentWithTheWrongNumberOfFieldsIsNotWrittenButDeleted() throws Exception {
		FileHandle file = Gdx.files.local(GameParams.HIGHSCORE_FILE);
		file.writeString("old", false);
		// Eleven fields instead of twelve, so the old file is removed and nothing is written.
		Assets.writeToFile(new String[11]);
		assertFalse(file.exists());
	}

	@Test
	public void aBlankOrDefaultNameBecomesAGeneratedOne() {
		// Both a blank name and MrZooZoo are replaced, and the generated name is also kept as the
		// last saved name.
		for (String name : new String[] { "  ", "MrZooZoo" }) {
			String generated = Utils.checkForEmpty(name);
			assertTrue(generated.startsWith("MrZoo_Unnamed"));
			assertEquals(generated, GameParams.LAST_SAVED_PLAYER_NAME);
		}
		assertEquals("Ann", Utils.checkForEmpty("Ann"));
	}

	@Test
	public void anUnknownModeHasNoName() {
		assertEquals("", Utils.getGameName(4));
	}

	@Test
	public void theSpawnTimeFollowsTheBallsThatHavePassed() throws Exception {
		assumeFalse("libGDX 0.9.9 ships no Arm natives", Device.ARM);
		device.step("wait 3.5");
		device.step("tap 270 300");
		device.step("key BACK");
		TestScreen screen = (TestScreen) device.screen();
		device.locked(() -> {
			// The time does not rise with the count: it drops from 2 s at 18 balls to under 1 s at
			// 19, is between 1 and 2 s at 3000, and reaches 3 s at 9000.
			GameParams.OBJECTS_PASSED = 18;
			assertEquals(2f, screen.getGameTime(), 0f);
			GameParams.OBJECTS_PASSED = 19;
			assertTrue(screen.getGameTime() < 1);
			GameParams.OBJECTS_PASSED = 3000;
			assertTrue(screen.getGameTime() >= 1 && screen.getGameTime() < 2);
			GameParams.OBJECTS_PASSED = 9000;
			assertEquals(3f, screen.getGameTime(), 0f);
			return null;
		});
	}
}
