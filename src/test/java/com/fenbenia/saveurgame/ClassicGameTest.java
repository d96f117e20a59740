/*
 * Plays the classic mode, each test starting from the tap at 270,300, which the casts to
 * TestScreen below show opens it. The tests drive tilt, taps, keys and waits through Device steps,
 * and read TestScreen's private physics bodies between frames. They cover where balls come in, how
 * tilt moves Bob, the right edge, scoring, the game over, pausing by touch or BACK, quitting, and
 * when the two hints show.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.MrZooZooMainMenuScreen;
import com.fenbenia.saveurgame.myGame.TestScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ClassicGameTest extends GameTest {

	@Before
	public void play() throws Exception {
		startGame();
		device.step("tap 270 300");
	}

	@Test
	public void ballsComeInFromTheLeftAndTheTiltMovesBobScaledByTheSensitivity() throws Exception {
		device.step("tilt 1");
		device.step("wait 2.5");
		TestScreen screen = (TestScreen) device.screen();
		// The bodies are read while holding the frame lock, so no physics step moves them during
		// the checks.
		device.locked(() -> {
			List<Body> balls = Device.field(screen, "boxes");
			assertFalse(balls.isEmpty());
			for (Body ball : balls) {
				// Every ball is still left of x 24 and moving right, so they enter from the left
				// side.
				assertTrue(ball.getPosition().x < 24);
				assertTrue(ball.getLinearVelocity().x > 0);
			}
			Body bob = Device.field(screen, "bobBody");
			// The saved sensitivity is 5 of 10: a reading of 1 gives 13 * 0.5 + 1.
			assertEquals(7.5f, bob.getLinearVelocity().x, 0.001f);
			return null;
		});
	}

	@Test
	public void heldFlatBobStopsAtTheRightEdge() throws Exception {
		Body bob = Device.field(device.screen(), "bobBody");
		device.locked(() -> {
			// Bob is placed at x 47.5, near the right edge, with no tilt sent; half a second later
			// his x velocity must be exactly 0.
			bob.setTransform(47.5f, 2.5f, 0);
			return null;
		});
		device.step("wait 0.5");
		assertEquals(0f, device.locked(() -> bob.getLinearVelocity().x), 0f);
	}

	@Test
	public void eachBallThatLeavesTheFieldAddsToTheScore() throws Exception {
		// Up to 1200 runs of 0.1 s, 120 s in all, until a ball has passed; a game over along the
		// way is answered by the tap at 400,235, which GameOverTest shows starts a new classic
		// game.
		for (int i = 0; i < 1200 && GameParams.OBJECTS_PASSED == 0; i++) {
			device.run(0.1);
			if (device.screen().getScreenName().equals("Game Over Screen")) {
				device.step("tap 400 235");
			}
		}
		assertTrue(GameParams.OBJECTS_PASSED > 0);
		// Integer division: one point is expected for each full 20 passed balls, so 45 passed
		// needs a score of 2 or more.
		assertTrue(GameParams.SCORE >= GameParams.OBJECTS_PASSED / 20);
		device.locked(() -> {
			// No ball still held in boxes may lie outside x -48 to 49.
			for (Body ball : Device.<List<Body>> field(device.screen(), "boxes")) {
				assertTrue(ball.getPosition().x <= 49 && ball.getPosition().x >= -48);
			}
			return null;
		});
	}

	@Test
	public void aBallThatTouchesBobEndsTheGameWithThatScore() throws Exception {
		// A tilt of -3 sends Bob left, toward where the balls come in, so one reaches him within
		// the 90 s allowed.
		device.step("tilt -3");
		device.waitFor("Game Over Screen", 90);
		assertEquals(GameParams.SCORE, GameParams.LAST_PLAYED_SCORE);
		// Each dump line goes on with " at" and a position, so ending the match there keeps a
		// score of 5 from matching a shown 50.
		assertTrue(device.dump().contains("YOU SCORED : " + GameParams.SCORE + " at"));
	}

	@Test
	public void aTouchOutsideTheButtonsPausesAndResumeGoesOn() throws Exception {
		// A tap at 100,400 lands off every button and pauses the game.
		device.step("tap 100 400");
		assertTrue(GameParams.GAMEPAUSED);
		device.step("wait 1");
		String paused = device.dump();
		assertTrue(paused, paused.contains("img_obj_btn_resume at "));
		assertTrue(paused, paused.contains("img_obj_btn_quit at "));
		Body bob = Device.field(device.screen(), "bobBody");
		// Bob's x is read, then read again after 0.5 s: an exact match shows the world stands
		// still while paused.
		float x = device.locked(() -> bob.getPosition().x);
		device.step("wait 0.5");
		assertEquals(x, device.locked(() -> bob.getPosition().x), 0f);
		device.step("tap 400 140");
		assertFalse(GameParams.GAMEPAUSED);
		// The world goes on once the screen has run for its 8 s resume delay.
		device.step("wait 6.5");
		assertTrue(device.locked(() -> bob.getPosition().x) > x);
	}

	@Test
	public void quitReturnsToTheMainMenu() throws Exception {
		device.step("tap 100 400");
		device.step("wait 1");
		// On the pause screen, the tap at 400,245 must bring back the main menu.
		device.step("tap 400 245");
		assertTrue(device.screen() instanceof MrZooZooMainMenuScreen);
	}

	@Test
	public void backTogglesThePause() throws Exception {
		// Each BACK flips the pause flag, so two presses end unpaused.
		device.step("key BACK");
		assertTrue(GameParams.GAMEPAUSED);
		device.step("key BACK");
		assertFalse(GameParams.GAMEPAUSED);
	}

	@Test
	public void theTwoHintsShowInTheirTimeWindows() throws Exception {
		// Paused, no ball can end the game, and the hints' clock goes on.
		device.step("tap 100 400");
		// About 1.6 s into the game only the rotate hint shows, about 4.7 s in only the
		// avoid-balls hint, and about 7.8 s in neither.
		device.step("wait 1.5");
		String first = device.dump();
		assertTrue(first.contains("img_devicerotate") && !first.contains("img_avoidballs"));
		device.step("wait 3");
		String second = device.dump();
		assertTrue(!second.contains("img_devicerotate") && second.contains("img_avoidballs"));
		device.step("wait 3");
		String after = device.dump();
		assertTrue(!after.contains("img_devicerotate") && !after.contains("img_avoidballs"));
	}
}
