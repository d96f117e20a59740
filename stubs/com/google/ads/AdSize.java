/*
 * Plain stand-in for AdMob's AdSize: an ad service is not rebuilt here. It holds the sizes, in dp,
 * that the game asks for.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize IAB_MRECT = new AdSize(300, 250);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
