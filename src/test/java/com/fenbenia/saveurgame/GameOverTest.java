/*
 * Checks the game over screen, reached in the classic mode by letting a ball hit Bob. It shows the
 * score, the mode's best and the saved name, and its labels use a font scale of 0.3. Sprite-batch
 * meshes do not pile up from one game to the next. Retry, main menu and BACK each save the score
 * on the phone and send it to the Scoreoid server. The big ad appears after a moment, and its
 * close button hides it until the next game over. Each test begins at the game over screen.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.Array;
import com.elsavan.assets.Assets;
import com.fenbenia.saveurgame.myGame.GameOverScreen;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.MrZooZooMainMenuScreen;
import com.fenbenia.saveurgame.myGame.TestScreen;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class GameOverTest extends GameTest {
	/**
	 * The name in the game over screen's field and the last played score, read once that screen
	 * shows.
	 */
	private String name;
	private int score;

	@Before
	public void play() throws Exception {
		startGame();
		device.step("tap 270 300");
		gameOver();
	}

	/** Bob runs to the left edge, where the balls come in, until one touches him. */
	private void gameOver() throws Exception {
		device.step("tilt -3");
		device.waitFor("Game Over Screen", 90);
		name = ((GameOverScreen) device.screen()).nameField.getText();
		score = GameParams.LAST_PLAYED_SCORE;
	}

	@Test
	public void itShowsTheScoreTheBestOfThatModeAndTheSavedName() throws Exception {
		String shown = device.dump();
		assertTrue(shown, shown.contains("YOU SCORED : " + score + " at"));
		// The stored best in entry 2 may or may not yet include this game, so the shown high score
		// is the larger of the two: stored 12 and scored 7 shows 12.
		int best = Math.max(Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[2]), score);
		assertTrue(shown, shown.contains("HIGHSCORE : " + best + " at"));
		assertEquals(GameParams.LOCAL_SCORE_DTLS[9], name);
		assertTrue(shown, shown.contains("  " + name + " at"));
		// The labels share the font at the size that the game's score has.
		assertEquals(0.3f, Assets.font2.getScaleX(), 0f);
	}

	@Test
	public void eachScreenReleasesItsBatchesWhenTheNextOneComes() throws Exception {
		// Meshes are counted before a retry and after a second game over; an equal count shows
		// that the replaced screens freed their batches.
		int held = device.locked(GameOverTest::meshes);
		device.step("wait 1");
		device.step("tap 400 235");
		gameOver();
		assertEquals(held, (int) device.locked(GameOverTest::meshes));
	}

	/** The meshes that the running game holds: one for each sprite batch. */
	@SuppressWarnings("unchecked")
	private static int meshes() throws Exception {
		// libGDX's private static map of managed meshes for each application; only this app's list
		// is counted.
		Field meshes = Mesh.class.getDeclaredField("meshes");
		meshes.setAccessible(true);
		return ((Map<Application, Array<Mesh>>) meshes.get(null)).get(Gdx.app).size;
	}

	@Test
	public void retrySavesTheScoreOnThePhoneAndOnlineAndStartsANewClassicGame() throws Exception {
		// Taken before the retry, since saving on retry can change entry 2.
		int best = Math.max(Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[2]), score);
		device.step("wait 1");
		device.step("tap 400 235");
		assertTrue(device.screen() instanceof TestScreen);
		device.step("wait 0.5");
		// After half a second, exactly one score has reached the Scoreoid server, carrying the
		// name, the score and the classic mode as its difficulty.
		assertEquals(1, device.scoreoid.scores().size());
		Map<String, String> sent = device.scoreoid.scores().get(0);
		assertEquals(name, sent.get("username"));
		assertEquals("" + score, sent.get("score"));
		assertEquals("" + GameParams.GAME_CLASSIC, sent.get("difficulty"));
		String[] saved = saved();
		assertEquals("" + best, saved[2]);
		assertEquals(name, saved[9]);
	}

	@Test
	public void mainMenuAndBackSaveAndReturnToTheMainMenu() throws Exception {
		device.step("wait 1");
		// The tap at 400,325 leads back to the main menu; the 3.5 s wait lets its buttons come in
		// and become touchable before the play tap.
		device.step("tap 400 325");
		assertTrue(device.screen() instanceof MrZooZooMainMenuScreen);
		device.step("wait 3.5");
		device.step("tap 270 300");
		gameOver();
		device.step("key BACK");
		assertTrue(device.screen() instanceof MrZooZooMainMenuScreen);
		device.step("wait 0.5");
		// Two uploads: one from the main-menu button and one from BACK.
		assertEquals(2, device.scoreoid.scores().size());
		assertEquals(name, saved()[9]);
	}

	@Test
	public void theBigAdShowsAfterAMomentAndItsCloseButtonHidesItUntilTheNextGameOver() throws Exception {
		// The ad is not visible at once but is 0.8 s later; the tap at 550,145 hides it and it
		// stays hidden, yet it shows again 0.8 s into the next game over.
		assertNotEquals(View.VISIBLE, device.game.bigAdLayout.getVisibility());
		device.step("wait 0.8");
		assertEquals(View.VISIBLE, device.game.bigAdLayout.getVisibility());
		device.step("tap 550 145");
		assertTrue(GameParams.AD_CLOSED);
		device.step("wait 1");
		assertNotEquals(View.VISIBLE, device.game.bigAdLayout.getVisibility());
		device.step("tap 400 235");
		gameOver();
		device.step("wait 0.8");
		assertEquals(View.VISIBLE, device.game.bigAdLayout.getVisibility());
	}
}
