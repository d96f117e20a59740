/*
 * Stand-in for the MTX framework's IScreen, which no registry serves: only the members that this
 * game calls.
 */
package com.moribitotech.mtx;

/** The steps in which a screen builds itself. */
public interface IScreen {
	boolean logActive = true;

	void setUpScreenElements();

	void setUpInfoPanel();

	void setUpMenu();
}
