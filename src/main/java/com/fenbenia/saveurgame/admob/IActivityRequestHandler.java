/*
 * Lets game code ask the host platform to show or hide the large ad overlay.
 */
package com.fenbenia.saveurgame.admob;

public interface IActivityRequestHandler {

	public void showBigAds(boolean show);
}
