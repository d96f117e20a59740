/*
 * Runs the main menu: a loading icon spins in the top-right corner for the first three seconds,
 * then the menu buttons are sent in and the game title slides down and pulses every three seconds.
 * The constructor sets up input, creates the splash and two helper objects, and has the helpers
 * add the background, decor and buttons to this screen's stage through its public fields. render
 * drives these timed steps from the screen's elapsed seconds, and the back key closes the
 * application.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.InputIntent;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.settings.AppSettings;

/**
 * Main menu screen: shows a loading splash, then sends in the game name
 * and the main menu buttons over an animated background.<br/>
 * The back key exits the application.
 */
public class MrZooZooMainMenuScreen extends AbstractScreen implements
		IScreen, InputProcessor {
	// splash - main menu - exit animation duration
	private final float SPLASH_TIME = 3f;
	/**
	 * Seconds between title pulses; render adds it to the current time to schedule the next pulse.
	 */
	private final float GAME_NAME_LOOP_ANIMATION_TIME = 3f;
	// background balloons
	public Array<SmartModel> backgroundBalloons;
	public EmptyAbstractActorLight mountains;
	public Array<SmartModel> flowers;
	public EmptyAbstractActorLight btnSound;
	public EmptyAbstractActorLight gameName;
	/**
	 * Set once when the splash time has passed, so the send-in of buttons and title runs a single
	 * time.
	 */
	private boolean isSplashCompleted;
	/**
	 * Time at which the next title pulse is due; because it starts at zero, the first pulse fires
	 * on the first frame whose elapsed time is above zero.
	 */
	private float gameNameAnimationTimer;
	public EmptyAbstractActorLight splashLoading;
	public  TableModel menuTable;
	public MrZooZooGameButton btnPlay;
	public MrZooZooGameButton btnScores;
	public MrZooZooGameButton btnSettings;
	public MrZooZooGameButton btnSwipeForMenu;
	private MrZooZooMainMenuButtons screenButtons;
	private MrZooZooMainMenuScreenEnvironment screenEnvironment;
	/**
	 * A third of the screen height, handed to inputIntent as its drag range.
	 */
	float touchDragInterval;
	InputIntent inputIntent;
	// helpers
	private boolean isMenuActive;

	public MrZooZooMainMenuScreen(Game game, String screenName) {
		super(game, screenName);
		((MainStarterMtx) game).myRequestHandler.showBigAds(false);
		initializeVars();
		// Must run before setUpMenu, because it creates screenEnvironment and screenButtons, and
		// setUpMenu calls into both.
		setUpScreenElements();
		setUpInfoPanel();
		setUpMenu();
	}

	private void initializeVars() {
		// Setting up input
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The stage is added before this screen, so stage actors see each event first and keyDown
		// here gets it only when the stage returns false.
		Gdx.input.setInputProcessor(inputMultiplexer);
		inputMultiplexer.addProcessor(this.getStage());
		inputMultiplexer.addProcessor(this);
		// disable current game from getting destroyed on back button
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void setUpScreenElements() {
		setBackgroundTexture(Assets.img_bg_1_);
		inputIntent = new InputIntent();
		touchDragInterval = AppSettings.SCREEN_H / 3;
		inputIntent.setTouchDragIntervalRange(touchDragInterval);
		isMenuActive = false;
		// initialize loading splash
		splashLoading = new EmptyAbstractActorLight(100f, 100f, true);
		splashLoading.setTextureRegion(Assets.img_obj_loading, true);
		// A centred origin makes the per-frame rotateBy spin the icon in place.
		splashLoading.setOrigin(splashLoading.getWidth() / 2f,
				splashLoading.getHeight() / 2f);
		// Places the 100x100 icon flush with the top-right corner.
		splashLoading.setPosition(
				(AppSettings.SCREEN_W - splashLoading.getWidth()),
				(AppSettings.SCREEN_H - splashLoading.getHeight()));
		this.getStage().addActor(splashLoading);
		screenEnvironment = new MrZooZooMainMenuScreenEnvironment();
		screenButtons = new MrZooZooMainMenuButtons();
	}

	@Override
	public void setUpInfoPanel() {

	}

	@Override
	public void setUpMenu() {
		// Actors draw in the order they are added, so the balloons sit at the back and the title
		// and buttons added last draw over the scenery.
		screenEnvironment.setUpBackgroundBalloons(this);
		screenEnvironment.setUpMountains(this);
		screenEnvironment.setUpFlowers(this);
		screenEnvironment.setUpSoundButton(this);
		screenEnvironment.setUpGameName(this);
		screenButtons.setUpMainMenuButtons(this);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Below two seconds the icon only rotates. From two to three seconds, each frame also
		// queues create_FO on it. Past three seconds the buttons and title are sent in and this
		// block is skipped on every later frame.
		if (!isSplashCompleted) {
			// check if splash is completed
			if (getSecondsTime() > SPLASH_TIME) {
				//send in the menu buttons
				screenButtons.sendInMainMenuButtons(this);
				screenEnvironment.sendInGameName(this);
				isSplashCompleted = true;
				isMenuActive = true;
			}
			if (getSecondsTime() > SPLASH_TIME - 1f) {
				// A fresh rotation is queued each frame, so the spin speed follows the frame rate.
				splashLoading.addAction(Actions.rotateBy(-5f));
				EffectCreator.create_FO(splashLoading, 0.7f, null, false);
			} else {
				splashLoading.addAction(Actions.rotateBy(-5f));
			}
		}
		// Example: a pulse at 0.02 s sets the next one for 3.02 s. The title is still above the
		// screen until it is sent in at three seconds.
		if (getSecondsTime() > gameNameAnimationTimer && gameName != null) {
			// pulse game name
			EffectCreator.create_SC_SHK_BTN(gameName, 1.1f, 1.1f, 8f, 0f,
					0.11f, null, false);
			gameNameAnimationTimer = getSecondsTime() + GAME_NAME_LOOP_ANIMATION_TIME;
		}

	}

	@Override
	public boolean keyDown(int keycode) {
		// Exits on back and still returns false, so the event is not marked as consumed.
		if (keycode == Keys.BACK) {
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// This and the remaining input callbacks do nothing and return false, so this screen
		// consumes no event.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
