/*
 * Stand-in for the MTX framework's AppSettings, which no registry serves: only the members that
 * this game calls.
 */
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

/** The screen's size, and its ratios to the 800 by 480 screen that the game is laid out for. */
public class AppSettings {
	private static final float DESIGN_W = 800f;
	private static final float DESIGN_H = 480f;

	public static float SCREEN_W;
	public static float SCREEN_H;

	public static void setUp() {
		SCREEN_W = Gdx.graphics.getWidth();
		SCREEN_H = Gdx.graphics.getHeight();
	}

	public static float getWorldPositionXRatio() {
		return SCREEN_W / DESIGN_W;
	}

	public static float getWorldPositionYRatio() {
		return SCREEN_H / DESIGN_H;
	}

	/** The smaller of the two ratios, so that sizes fit both ways. */
	public static float getWorldSizeRatio() {
		return Math.min(getWorldPositionXRatio(), getWorldPositionYRatio());
	}
}
