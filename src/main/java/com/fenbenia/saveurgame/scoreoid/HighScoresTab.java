package com.fenbenia.saveurgame.scoreoid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fenbenia.saveurgame.R;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * High scores: under the tab's heading, a list of each mode's best on this phone, with the mode,
 * the player's name and the score, from GameParams.LOCAL_SCORE_DTLS.
 */
public class HighScoresTab extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.highScores);
		setContentView(R.layout.tabs);
		ListView list = (ListView) findViewById(R.id.scoreListLocal);
		list.setAdapter(new SimpleAdapter(this, localScores(), R.layout.local_score_item, new String[] { "game",
				"name", "score" }, new int[] { R.id.gameName, R.id.playerName, R.id.playerScore }));
	}

	private List<Map<String, String>> localScores() {
		String[] hsArr = GameParams.LOCAL_SCORE_DTLS;
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// Each mode has three entries: its id, the best player's name and the best score.
		for (int i = 0; i < 9; i += 3) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("game", Utils.getGameName(Integer.parseInt(hsArr[i])));
			row.put("name", hsArr[i + 1]);
			row.put("score", hsArr[i + 2]);
			rows.add(row);
		}
		return rows;
	}
}
