/*
 * Stand-in for the MTX framework's SmartModel, which no registry serves: only the members that
 * this game calls, made of libGDX scene2d actions.
 */
package com.moribitotech.mtx.models.base;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

/**
 * An actor with endless idle moves. Each move loops through count steps; where randomTime is set,
 * each step takes a random part, between half and all, of its duration.
 */
public class SmartModel extends EmptyAbstractActorLight {
	private final Random rnd;

	public SmartModel(float width, float height, Random rnd, boolean dipActive) {
		super(width, height, dipActive);
		this.rnd = rnd;
	}

	/** Drifts through count random points of the maxX by maxY area. */
	public void startActionMoveFreely(int count, int maxX, int maxY, float duration) {
		SequenceAction loop = new SequenceAction();
		for (int i = 0; i < count; i++) {
			loop.addAction(Actions.moveTo(rnd.nextInt(maxX), rnd.nextInt(maxY), duration));
		}
		addAction(Actions.forever(loop));
	}

	/** Pulses count times up to scaleX, scaleY and back. */
	public void startActionScale(int count, float scaleX, float scaleY, float duration, boolean randomTime) {
		SequenceAction loop = new SequenceAction();
		for (int i = 0; i < count; i++) {
			float time = stepTime(duration, randomTime);
			loop.addAction(Actions.scaleTo(scaleX, scaleY, time / 2));
			loop.addAction(Actions.scaleTo(1, 1, time / 2));
		}
		addAction(Actions.forever(loop));
	}

	/** Fades out and in again count times. */
	public void startActionFadeInOut(int count, float duration, boolean randomTime) {
		SequenceAction loop = new SequenceAction();
		for (int i = 0; i < count; i++) {
			float time = stepTime(duration, randomTime);
			loop.addAction(Actions.fadeOut(time / 2));
			loop.addAction(Actions.fadeIn(time / 2));
		}
		addAction(Actions.forever(loop));
	}

	/** Drifts at height y through count random points between minX and maxX. */
	public void startActionMoveSideToSideFreely(int count, int minX, int maxX, int y, int duration) {
		SequenceAction loop = new SequenceAction();
		for (int i = 0; i < count; i++) {
			loop.addAction(Actions.moveTo(minX + rnd.nextInt(maxX - minX), y, stepTime(duration, true)));
		}
		addAction(Actions.forever(loop));
	}

	private float stepTime(float duration, boolean randomTime) {
		return randomTime ? duration * (0.5f + rnd.nextFloat() / 2) : duration;
	}
}
