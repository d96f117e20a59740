/*
 * Opens the Stern Test from the main menu and checks how Bob's Box2D body responds to a touch, a
 * tilt and the right edge.
 */
package com.fenbenia.saveurgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.Before;
import org.junit.Test;

public class SternTestTest extends GameTest {
	private Body bob;

	@Before
	public void play() throws Exception {
		startGame();
		device.step("tap 530 300");
		device.step("wait 0.5");
		bob = Device.field(device.screen(), "bobBody");
	}

	@Test
	public void aHeldTouchMakesBobJump() throws Exception {
		float ground = device.locked(() -> bob.getPosition().y);
		device.step("tap 400 200");
		float top = ground;
		// Samples Bob's height every 0.1 s for 1 s and keeps the highest value, so the peak of the
		// jump is caught.
		for (int i = 0; i < 10; i++) {
			device.run(0.1);
			top = Math.max(top, device.locked(() -> bob.getPosition().y));
		}
		assertTrue(top > ground + 3);
	}

	@Test
	public void aTiltMovesBob() throws Exception {
		float x = device.locked(() -> bob.getPosition().x);
		device.step("tilt 3");
		device.step("wait 0.5");
		assertTrue(device.locked(() -> bob.getPosition().x) > x + 3);
	}

	@Test
	public void heldFlatBobStopsAtTheRightEdge() throws Exception {
		device.locked(() -> {
			// Places Bob at x 47.5 with no tilt given; after 1 s he must still be within 0.05 of
			// that point.
			bob.setTransform(47.5f, 2.5f, 0);
			return null;
		});
		device.step("wait 1");
		assertEquals(47.5f, device.locked(() -> bob.getPosition().x), 0.05f);
	}
}
