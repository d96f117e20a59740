package com.fenbenia.saveurgame.scoreoid;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elsavan.assets.Assets;
import com.fenbenia.saveurgame.R;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.Utils;

/**
 * The player's name (entry 9 of GameParams.LOCAL_SCORE_DTLS) and the tilt sensitivity from 0 to 10
 * (entry 11), saved to the high-score file when the player leaves.
 */
public class Settings extends Activity implements SeekBar.OnSeekBarChangeListener {

	private EditText myName;
	private SeekBar seekBar;
	private TextView val;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		myName = (EditText) findViewById(R.id.myname);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		val = (TextView) findViewById(R.id.val);
		myName.setText(GameParams.LOCAL_SCORE_DTLS[9]);
		seekBar.setProgress(Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[11]));
		val.setText(GameParams.LOCAL_SCORE_DTLS[11]);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		val.setText("" + progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A blank or default name becomes a generated one, as on the game over screen.
		GameParams.LOCAL_SCORE_DTLS[9] = Utils.checkForEmpty(myName.getText().toString());
		GameParams.LOCAL_SCORE_DTLS[11] = "" + seekBar.getProgress();
		Assets.writeToFile(GameParams.LOCAL_SCORE_DTLS);
	}
}
