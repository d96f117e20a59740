/*
 * Stand-in for the MTX framework's EffectCreator, which no registry serves: only the effects that
 * this game calls, made of libGDX scene2d actions. Each takes an action to run when it ends (or
 * null) and whether the actor is then removed from the stage.
 */
package com.moribitotech.mtx.effects;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class EffectCreator {

	/** Fades the actor out. */
	public static void create_FO(Actor actor, float duration, Action after, boolean removeActor) {
		actor.addAction(finish(Actions.fadeOut(duration), after, removeActor));
	}

	/** A button scales in: it grows to scaleX, scaleY, then settles at its own size. */
	public static void create_SC_BTN(Actor actor, float scaleX, float scaleY, float duration, Action after,
			boolean removeActor) {
		actor.addAction(finish(Actions.sequence(Actions.scaleTo(scaleX, scaleY, duration),
				Actions.scaleTo(1, 1, duration / 2)), after, removeActor));
	}

	/** A pressed button grows and shakes by angle, then settles at its own size and originalAngle. */
	public static void create_SC_SHK_BTN(Actor actor, float scaleX, float scaleY, float angle, float originalAngle,
			float duration, Action after, boolean removeActor) {
		actor.addAction(finish(Actions.sequence(
				Actions.parallel(Actions.scaleTo(scaleX, scaleY, duration), Actions.rotateTo(angle, duration)),
				Actions.rotateTo(-angle, duration),
				Actions.parallel(Actions.scaleTo(1, 1, duration), Actions.rotateTo(originalAngle, duration))),
				after, removeActor));
	}

	private static Action finish(Action effect, Action after, boolean removeActor) {
		SequenceAction sequence = Actions.sequence(effect);
		if (after != null) {
			sequence.addAction(after);
		}
		if (removeActor) {
			sequence.addAction(Actions.removeActor());
		}
		return sequence;
	}
}
