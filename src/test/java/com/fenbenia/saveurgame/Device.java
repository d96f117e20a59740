package com.fenbenia.saveurgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Orientation;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGL10;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.fenbenia.saveurgame.myGame.GameParams;
import com.google.ads.AdView;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.Text;
import com.scoreoid.ScoreoidServer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * The phone, under Robolectric. It starts the game's activity as Android does on a landscape
 * 800x480 screen, stands in for the GPU (a GL thread that calls onDrawFrame about 30 times a
 * second over a GL10 that draws nothing), reaches the Scoreoid stand-in as the phone's network,
 * and plays the steps of -Dsteps, separated by ';':
 * wait S, tap X Y, tilt A, key NAME, text WORDS and dump. Input goes to whatever is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class Device {
	/** libGDX 0.9.9 ships desktop natives for x86 only: on Arm the game's frames can't run. */
	public static final boolean ARM = System.getProperty("os.arch").matches("(aarch64|arm).*");

	static {
		GdxNativesLoader.disableNativesLoading = ARM;
	}

	public ScoreoidServer scoreoid;
	public ActivityController<MyLibgdxGameAndroidStarter> controller;
	public MyLibgdxGameAndroidStarter game;
	public ActivityController<? extends Activity> started;
	public boolean finished;
	private Sensor accelerometer;
	/** The GL thread draws a frame only while it holds the graphics' own lock, as does Device for Android's work. */
	private Object frameLock = new Object();
	private Thread gpu;
	private volatile boolean gpuRunning;
	private volatile Throwable failure;

	@Test
	public void play() throws Exception {
		Device device = start();
		try {
			for (String step : System.getProperty("steps", "wait 4; dump").split(";")) {
				if (!device.finished && step.trim().length() > 0) {
					device.step(step.trim());
				}
			}
		} finally {
			device.close();
		}
	}

	/** Starts the game as Android does, its network and, but on Arm, its frames. */
	public static Device start() throws Exception {
		Device device = new Device();
		device.scoreoid = ScoreoidServer.start();
		System.setProperty("scoreoid.url", device.scoreoid.url());
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		device.controller = Robolectric.buildActivity(MyLibgdxGameAndroidStarter.class).create();
		device.game = device.controller.get();
		device.accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(device.sensors()).addSensor(device.accelerometer);
		device.controller.start().postCreate(null).resume().visible();
		if (!ARM) {
			device.startGpu();
		}
		device.run(0.2);
		return device;
	}

	private SensorManager sensors() {
		return (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
	}

	private void startGpu() throws Exception {
		final AndroidGraphics graphics = (AndroidGraphics) game.getGraphics();
		final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);
		AndroidGL10 gl10 = new AndroidGL10(gl);
		for (String name : new String[] { "gl", "gl10" }) {
			Field field = AndroidGraphics.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(graphics, gl10);
		}
		Gdx.gl = gl10;
		Gdx.gl10 = gl10;
		Field synch = AndroidGraphics.class.getDeclaredField("synch");
		synch.setAccessible(true);
		frameLock = synch.get(graphics);
		final View view = graphics.getView();
		gpuRunning = true;
		gpu = new Thread(() -> {
			try {
				synchronized (frameLock) {
					graphics.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
				}
				while (gpuRunning) {
					synchronized (frameLock) {
						graphics.onDrawFrame(gl);
					}
					Thread.sleep(33);
				}
			} catch (Throwable t) {
				failure = t;
			}
		}, "GLThread");
		gpu.start();
	}

	public void step(String step) throws Exception {
		String[] words = step.split("\\s+", 2);
		if (words[0].equals("wait")) {
			run(Double.parseDouble(words[1]));
		} else {
			synchronized (frameLock) {
				act(words);
			}
			run(0.1);
		}
		synchronized (frameLock) {
			System.out.println("after " + step + ": " + status());
		}
	}

	private void act(String[] words) throws Exception {
		switch (words[0]) {
		case "tap":
			String[] xy = words[1].split("\\s+");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			break;
		case "tilt":
			tilt(Float.parseFloat(words[1]));
			break;
		case "key":
			key(words[1]);
			break;
		case "text":
			type(words[1]);
			break;
		case "dump":
			System.out.print(dump());
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + words[0]);
		}
	}

	/** Lets the given seconds pass: the game's frames go on and Android's main thread does its work. */
	public void run(double seconds) throws Exception {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			synchronized (frameLock) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
				if (failure != null) {
					throw new AssertionError("the game's frame failed", failure);
				}
				Intent next = shadowOf(game).getNextStartedActivity();
				if (next != null) {
					open(next);
				}
				if (started != null && started.get().isFinishing()) {
					closeStarted();
				}
				if (!finished && game.isFinishing()) {
					controller.pause().stop().destroy();
					finished = true;
				}
			}
			if (finished) {
				stopGpu();
				System.out.println("finished");
				return;
			}
			Thread.sleep(10);
		} while (System.nanoTime() < end);
	}

	/** Starts the activity that the game asked for in front of it, as Android would. */
	private void open(Intent intent) throws Exception {
		controller.pause();
		started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
		controller.stop();
	}

	/** The started activity has finished: the game comes back in front. */
	private void closeStarted() {
		started.pause();
		controller.restart().resume();
		started.stop().destroy();
		started = null;
	}

	/** Lets time pass until the game shows the named screen, for at most the given seconds. */
	public void waitFor(String screenName, double seconds) throws Exception {
		for (int i = 0; i < seconds * 10 && !screen().getScreenName().equals(screenName); i++) {
			run(0.1);
		}
		if (!screen().getScreenName().equals(screenName)) {
			throw new AssertionError("no " + screenName + " after " + seconds + " s: " + status());
		}
	}

	/** Reads or does something between two frames. */
	public <T> T locked(Callable<T> code) throws Exception {
		synchronized (frameLock) {
			return code.call();
		}
	}

	/** A private field of the game's own code. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	public Activity front() {
		return started != null ? started.get() : game;
	}

	/** A finger's touch: down, held for 0.1 s, and up. */
	private void tap(float x, float y) throws Exception {
		long down = SystemClock.uptimeMillis();
		front().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		frameLock.wait(100);
		front().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The accelerometer's Y reading, as the game reads it, becomes the given one. */
	private void tilt(float reading) throws Exception {
		float[] values = Gdx.input.getNativeOrientation() == Orientation.Portrait ? new float[] { 0, reading, 9.8f }
				: new float[] { -reading, 0, 9.8f };
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(values).setTimestamp(System.nanoTime()).build());
	}

	private void key(String name) throws Exception {
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		Activity front = front();
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Types the characters into the focused field. */
	private void type(String words) throws Exception {
		front().dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), words, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
	}

	/** What the screen shows: a line a visible actor of the game's screen, or a text of the started activity. */
	public String dump() {
		synchronized (frameLock) {
			StringBuilder out = new StringBuilder();
			if (started != null) {
				dumpViews(started.get().getWindow().getDecorView(), out);
			} else {
				if (screen() != null) {
					Stage stage = screen().getStage();
					dumpActors(stage, stage.getRoot(), out);
				}
				dumpViews(game.bigAdLayout, out);
			}
			return out.toString();
		}
	}

	private void dumpViews(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dumpViews(((ViewGroup) view).getChildAt(i), out);
			}
			return;
		}
		String text;
		if (view instanceof TextView) {
			text = ((TextView) view).getText().toString();
		} else if (view instanceof AdView) {
			text = "ad";
		} else if (view instanceof SeekBar) {
			text = "seekBar " + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax();
		} else {
			return;
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		out.append("  " + text + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight() + "\n");
	}

	private void dumpActors(Stage stage, Group group, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible() || actor.getColor().a == 0) {
				continue;
			}
			if (actor instanceof Group) {
				dumpActors(stage, (Group) actor, out);
				continue;
			}
			float[] box = screenBox(stage, actor);
			if (actor.getScaleX() != 0 && actor.getScaleY() != 0) {
				out.append("  " + name(actor) + " at " + Math.round(box[0]) + "," + Math.round(box[1]) + " size "
						+ Math.round(box[2] - box[0]) + "x" + Math.round(box[3] - box[1]) + "\n");
			}
		}
	}

	/** The actor's bounds on the screen, counted from the top left: left, top, right, bottom. */
	public static float[] screenBox(Stage stage, Actor actor) {
		float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] corner : new float[][] { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } }) {
			Vector2 point = stage.stageToScreenCoordinates(
					actor.localToStageCoordinates(new Vector2(corner[0] * actor.getWidth(), corner[1] * actor.getHeight())));
			box[0] = Math.min(box[0], point.x);
			box[1] = Math.min(box[1], point.y);
			box[2] = Math.max(box[2], point.x);
			box[3] = Math.max(box[3], point.y);
		}
		return box;
	}

	public static String name(Actor actor) {
		if (actor instanceof EmptyAbstractActorLight) {
			Object region = ((EmptyAbstractActorLight) actor).getTextureRegion();
			return region instanceof AtlasRegion ? ((AtlasRegion) region).name : "image";
		}
		if (actor instanceof Text) {
			return ((Text) actor).getText();
		}
		if (actor instanceof TextField) {
			return ((TextField) actor).getText();
		}
		return actor.getClass().getSimpleName();
	}

	public AbstractScreen screen() {
		return (AbstractScreen) ((Game) game.getApplicationListener()).getScreen();
	}

	public String status() {
		Screen screen = ((Game) game.getApplicationListener()).getScreen();
		String name = screen instanceof AbstractScreen ? ((AbstractScreen) screen).getScreenName() : "none";
		int visibility = game.bigAdLayout.getVisibility();
		String ad = visibility == View.VISIBLE ? "visible" : visibility == View.INVISIBLE ? "invisible" : "gone";
		return "screen=" + name + " score=" + GameParams.SCORE + " last=" + GameParams.LAST_PLAYED_SCORE + " paused="
				+ GameParams.GAMEPAUSED + " sound=" + GameParams.SOUNDON + " ad=" + ad + " front="
				+ (started == null ? "game" : started.get().getClass().getSimpleName());
	}

	public void close() throws Exception {
		stopGpu();
		scoreoid.stop();
	}

	private void stopGpu() throws InterruptedException {
		gpuRunning = false;
		if (gpu != null) {
			gpu.join();
		}
	}
}
