/*
 * Stand-in for the MTX framework's InputIntent, which no registry serves: only the members that
 * this game calls.
 */
package com.moribitotech.mtx;

/** Holds how far a touch must be dragged to count as a swipe. */
public class InputIntent {
	private float touchDragIntervalRange;

	public void setTouchDragIntervalRange(float touchDragIntervalRange) {
		this.touchDragIntervalRange = touchDragIntervalRange;
	}
}
