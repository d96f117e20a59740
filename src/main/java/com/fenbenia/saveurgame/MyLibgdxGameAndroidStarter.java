/*
 * Hosts the libGDX game inside an Android activity and serves the game's requests for high scores,
 * settings, score upload and a big ad overlay. `onCreate` builds a full-screen layout: the game
 * view sits underneath, with a semi-transparent, centered ad panel and close button on top.
 * `MainStarterMtx` gets this activity both as its score interface and as its ad handler. Game
 * calls are posted to handlers created on the UI thread: `scoreHandler` starts activities or an
 * `AsyncTask` that POSTs the last score to a web service, and `bigAdHandler` shows or hides the
 * overlay. A full wake lock is held between `onResume` and `onPause`.
 */
package com.fenbenia.saveurgame;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.fenbenia.saveurgame.admob.IActivityRequestHandler;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.fenbenia.saveurgame.myGame.MainStarterMtx;
import com.fenbenia.saveurgame.scoreoid.HighScoresTab;
import com.fenbenia.saveurgame.scoreoid.ScoreInterface;
import com.fenbenia.saveurgame.scoreoid.Settings;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.ByteArrayBuffer;

public class MyLibgdxGameAndroidStarter extends AndroidApplication implements ScoreInterface, IActivityRequestHandler {


    /**
     * Created in `onCreate` on the UI thread, so runnables posted from the game's render thread
     * run there, where activities may be started and an `AsyncTask` may be executed.
     */
    Handler scoreHandler;
    /**
     * Created before `super.onCreate`. It is acquired in `onResume` and released in `onPause`, so
     * the screen is kept on only while the activity is in the foreground.
     */
    PowerManager.WakeLock wakeLock;

    // Showing big ad
    protected RelativeLayout bigAdLayout;
    /**
     * Message codes for `bigAdHandler`: `showBigAds(true)` sends 1 and `showBigAds(false)` sends
     * 0.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    Button closeButton;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Full Wake Lock");

        super.onCreate(savedInstanceState);
        scoreHandler = new Handler();

        RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before content is set, so this must stay ahead of
        // `setContentView` at the end of the method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        View gameView = initializeForView(new MainStarterMtx(this, this), false);


        // Ad overlay
        bigAdLayout = new RelativeLayout(this);
        final LinearLayout linearLayout=new LinearLayout(this);
        // The medium-rectangle ad starts loading right away, while the overlay holding it is still
        // shown, so it can be ready when the game first asks for it.
        AdView bigAdview = new AdView(this, AdSize.IAB_MRECT, "YOUR_ADMOB_PUBLISHER_ID");
        bigAdview.loadAd(new AdRequest());
        // `View.setAlpha` is only available from API 11, so on older devices the overlay is drawn
        // fully opaque.
        if(android.os.Build.VERSION.SDK_INT > 10) {
            bigAdLayout.setAlpha(0.6f);
        }

        // Sets a default high-score name from the device model plus a random suffix from 0 to 99,
        // e.g. model "Nexus 5" gives "Nexus 5_42". A null or empty model leaves `HS_NAME_INIT`
        // unchanged, and any exception is only logged.
        try {
            String baseModel = android.os.Build.MODEL;
            if(baseModel != null && !baseModel.equalsIgnoreCase("")) {
                Random r = new Random();
                GameParams.HS_NAME_INIT = new StringBuilder(baseModel).append("_").append(r.nextInt(100)).toString();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Child order decides drawing order: the game view is added first and the overlay last, so
        // the overlay draws over the game, centered by `adParams`.
        layout.addView(gameView);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        closeButton = new Button(this);
        closeButton.setText("");
        // Besides hiding the panel, sets `AD_CLOSED`, which `GameOverScreen.render` checks so it
        // stops asking for the ad to be shown again.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                bigAdLayout.setVisibility(View.INVISIBLE);
                GameParams.AD_CLOSED = true;
            }
        });
        linearLayout.addView(bigAdview);
        linearLayout.addView(closeButton);
        bigAdLayout.addView(linearLayout);
        layout.addView(bigAdLayout, adParams);
        setContentView(layout);
    }

    /**
     * Called from the game side; the activity launch is posted to `scoreHandler` so it runs on the
     * UI thread.
     */
    @Override
    public void OpenHighScores() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyLibgdxGameAndroidStarter.this, HighScoresTab.class);
                startActivity(intent);
            }
        };

        scoreHandler.post(runnable);
    }

    /**
     * The upload itself is not done here: the posted runnable only starts a `WebService` task on
     * the UI thread, and the network call then runs on the task's background thread.
     */
    @Override
    public void saveHighScore() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                callWebService();
            }
        };

        scoreHandler.post(runnable);
    }

    @Override
    public void showSettings() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyLibgdxGameAndroidStarter.this, Settings.class);
                startActivity(intent);
            }
        };

        scoreHandler.post(runnable);
    }


    private void callWebService() {
        new WebService().execute();
    }

    /**
     * Builds the form fields for the service's `createScore` call and asks for a JSON reply. The
     * score and difficulty are passed as decimal strings. Returns the raw reply body, or "" if the
     * request failed.
     */
    public String createNewScore(String name, String difficulty, String score){
        final String function = "createScore";
        final ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();
        param.add(new BasicNameValuePair("api_key", "YOUR_SCOREOID_API_KEY"));
        param.add(new BasicNameValuePair("game_id", "YOUR_SCOREOID_GAME_ID"));
        param.add(new BasicNameValuePair("response", "json"));
        param.add(new BasicNameValuePair("username", name));
        param.add(new BasicNameValuePair("score", score));
        param.add(new BasicNameValuePair("difficulty", difficulty));

        return webInvoke(function, param);
    }


    /**
     * Blocking POST to the base URL plus `methodName`, so it must not be called on the UI thread.
     * The base URL comes from the system property `scoreoid.url` when set, otherwise the built-in
     * default. Connecting and each read time out after 10 seconds.
     */
    String webInvoke(String methodName, List<NameValuePair> params) {
        // Create a new HttpClient and Post Header
        HttpParams myParams = new BasicHttpParams();

        int timeoutConnection = 10000;
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);
        int timeoutSocket = 10000;
        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);

        DefaultHttpClient httpClient = new DefaultHttpClient(myParams);
        String webServiceUrl = System.getProperty("scoreoid.url", "https://www.scoreoid.com/api/");
        HttpPost httpPost = new HttpPost(webServiceUrl + methodName );
        final String data = "";

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(params));


            HttpResponse responseStream = httpClient.execute( httpPost);

            HttpEntity entity = responseStream.getEntity();
            InputStream is = entity.getContent();

            BufferedInputStream bis = new BufferedInputStream(is);
            // The buffer starts at 20 bytes and grows as needed; the body is read one byte at a
            // time until end of stream and decoded as UTF-8.
            ByteArrayBuffer baf = new ByteArrayBuffer(20);

            int current = 0;
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }

            return new String(baf.toByteArray(), "UTF-8");

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        return data;
    }


    /**
     * Reads the player name, the current game number (sent as "difficulty") and the last score
     * from `GameParams` when the task runs, not when it was requested. The server reply is not
     * used afterwards.
     */
    public class WebService extends AsyncTask<Bundle, String, String> {
        long startPosition;

        @Override
        protected String doInBackground(Bundle... params) {

            String userName = GameParams.CURR_PLAYER_NAME;
            String difficulty = "" + GameParams.CURR_GAME;
            String score = "" + GameParams.LAST_PLAYED_SCORE;
            String response = createNewScore(userName, difficulty, score);
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    /**
     * May be called from the render thread, even every frame; it only queues a message, and the
     * views are changed later on the UI thread.
     */
    @Override
    public void showBigAds(final boolean show) {
        bigAdHandler.sendEmptyMessage(show? SHOW_ADS : HIDE_ADS);
    }

    /**
     * Built during field initialization on the thread that creates the activity, so
     * `handleMessage` touches views on the UI thread. Hiding uses `GONE`, so the panel takes no
     * layout space, and sets the close button's label to "x". Showing makes both the panel and the
     * button visible.
     */
    protected Handler bigAdHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case HIDE_ADS: {
                    bigAdLayout.setVisibility(View.GONE);
                    closeButton.setText("x");
                    break;
                }
                case SHOW_ADS: {
                    bigAdLayout.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    break;
                }

            }
        }
    };




    /**
     * Paired with `onPause` so that each acquire of the wake lock is matched by one release across
     * the activity's foreground periods.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
    }
    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

}
