package com.fenbenia.saveurgame;

import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SternTestTest {
	private Device device;
	private Body bob;

	@Before
	public void start() throws Exception {
		assumeFalse("libGDX 0.9.9 ships no Arm natives", Device.ARM);
		device = Device.start();
		device.step("wait 3.5");
		device.step("tap 530 300");
		device.step("wait 0.5");
		bob = Device.field(device.screen(), "bobBody");
	}

	@After
	public void close() throws Exception {
		if (device != null) {
			device.close();
		}
	}

	@Test
	public void aHeldTouchMakesBobJump() throws Exception {
		float ground = device.locked(() -> bob.getPosition().y);
		device.step("tap 400 200");
		float top = ground;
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
}
