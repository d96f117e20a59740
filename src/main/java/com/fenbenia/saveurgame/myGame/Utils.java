/*
 * Static helpers for mode labels, saving a high score into the shared local score array and
 * replacing blank player names.
 */
package com.fenbenia.saveurgame.myGame;

import com.elsavan.assets.Assets;

import java.util.Random;

public class Utils {
	public static String getGameName(int val) {
		String str = "";
		if (val == GameParams.GAME_CLASSIC)
			str = "Classic";
		else if (val == GameParams.GAME_CHALLENGE)
			str = "Challenge";
		else if (val == GameParams.GAME_STERN_TEST)
			str = "Stern Test";
		return str;
	}

	public static void saveScoreLocally() {
		String[] hsArr = GameParams.LOCAL_SCORE_DTLS;
		hsArr[9] = GameParams.LAST_SAVED_PLAYER_NAME;

		// Mode n keeps its name at (n-1)*3+1 and its score at (n-1)*3+2, e.g. mode 2 uses slots 4
		// and 5; only a strictly higher score replaces them.
		if (Integer.parseInt(hsArr[((GameParams.CURR_GAME - 1) * 3) + 2]) < GameParams.LAST_PLAYED_SCORE) {
			hsArr[((GameParams.CURR_GAME - 1) * 3) + 1] = GameParams.CURR_PLAYER_NAME;
			hsArr[((GameParams.CURR_GAME - 1) * 3) + 2] = "" + GameParams.LAST_PLAYED_SCORE;
		}
		Assets.writeToFile(hsArr);
	}

	public static String checkForEmpty(String text) {
		// A blank name, or exactly MrZooZoo after trimming, becomes a random generated one, also
		// kept as the last saved name; any other name returns untrimmed.
		if (text.trim().length() == 0 || text.trim().equals("MrZooZoo")) {
			Random r = new Random();
			String playerName = "MrZoo_Unnamed" + r.nextInt(999) + r.nextInt(999) + r.nextInt(99) + r.nextInt(91419);
			GameParams.LAST_SAVED_PLAYER_NAME = playerName;
			text = playerName;
		}
		return text;
	}
}
