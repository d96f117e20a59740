package com.fenbenia.saveurgame.scoreoid;

/**
 * Lets game code ask the Android activity for the high-scores screen, the settings screen, and to
 * send the last score online.
 */
public interface ScoreInterface {

	public void OpenHighScores();

	public void saveHighScore();

	public void showSettings();
}
