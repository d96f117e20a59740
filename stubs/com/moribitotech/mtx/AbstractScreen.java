/*
 * Stand-in for the MTX framework's AbstractScreen, which no registry serves: only the members that
 * this game calls, written from their callers, on libGDX's own Stage.
 */
package com.moribitotech.mtx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * A screen with its own stage in screen pixels, drawn over an optional background texture. It
 * counts the seconds since it was made; while its back button is active, Android's BACK calls
 * keyBackPressed instead of reaching the screen's own key handling.
 */
public abstract class AbstractScreen implements Screen {
	private final Game game;
	private final String screenName;
	private final Stage stage;
	private TextureRegion backgroundTexture;
	private boolean backButtonActive;
	private float secondsTime;

	public AbstractScreen(Game game, String screenName) {
		this.game = game;
		this.screenName = screenName;
		// BACK is taken before the stage's actors, so that keyBackPressed may replace, and so
		// dispose, this screen.
		stage = new Stage(AppSettings.SCREEN_W, AppSettings.SCREEN_H, false) {
			@Override
			public boolean keyDown(int keycode) {
				if (backButtonActive && keycode == Keys.BACK) {
					keyBackPressed();
					return true;
				}
				return super.keyDown(keycode);
			}
		};
	}

	@Override
	public void render(float delta) {
		secondsTime += delta;
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		if (backgroundTexture != null) {
			SpriteBatch batch = stage.getSpriteBatch();
			batch.getProjectionMatrix().setToOrtho2D(0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
			batch.begin();
			batch.draw(backgroundTexture, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H);
			batch.end();
		}
		stage.act(delta);
		stage.draw();
	}

	public void keyBackPressed() {
	}

	public void setBackButtonActive(boolean backButtonActive) {
		this.backButtonActive = backButtonActive;
	}

	public void setBackgroundTexture(TextureRegion backgroundTexture) {
		this.backgroundTexture = backgroundTexture;
	}

	public Stage getStage() {
		return stage;
	}

	public Game getGame() {
		return game;
	}

	public String getScreenName() {
		return screenName;
	}

	/** Seconds since the screen was made: the splash and pulse clock of the main menu. */
	public float getSecondsTime() {
		return secondsTime;
	}

	/** The same clock: TestScreen's resume delay runs on it. */
	public float getStartTime() {
		return secondsTime;
	}

	/** The same clock: JumpingScreen times its touches on it. */
	public float getStateTime() {
		return secondsTime;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	/** A screen that the game replaces, or that it leaves when it closes, is done with. */
	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
