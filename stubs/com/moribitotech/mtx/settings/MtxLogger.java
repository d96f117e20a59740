/*
 * Stand-in for the MTX framework's MtxLogger, which no registry serves: only the members that this
 * game calls.
 */
package com.moribitotech.mtx.settings;

import com.badlogic.gdx.Gdx;

public class MtxLogger {

	/** Logs the message when both the logger's owner and the message are switched on. */
	public static void log(boolean logActive, boolean isMessageActive, String tag, String message) {
		if (logActive && isMessageActive) {
			Gdx.app.log(tag, message);
		}
	}
}
