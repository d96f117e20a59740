/*
 * A SmartModel subclass that only forwards size, random source and effects flag; it is the button
 * type built by both button-setup classes here.
 */
package com.fenbenia.saveurgame.myGame;

import com.moribitotech.mtx.models.base.SmartModel;

import java.util.Random;

public class MrZooZooGameButton extends SmartModel {

	public MrZooZooGameButton(float width, float height, Random rnd, boolean enableEffects) {
		super(width, height, rnd, enableEffects);
	}

}
