/*
 * Runs one round of a tilt-controlled dodging game. A Box2D world holds a static floor, a
 * kinematic player body ("bob") and dynamic balls that spawn at the left edge, while a Scene2D
 * stage holds clouds, instruction images and the pause menu. The constructor builds everything in
 * a fixed order: input and camera, world, contact listener, animations, then menu. After that,
 * each render call runs update, which spawns balls, moves bob from the accelerometer, draws and
 * steps the world, and then draw, which leaves for the game-over screen once the contact listener
 * has set killed. Physics uses a 48 by 32 world-unit space, and the SpriteBatch draws in screen
 * pixels by scaling with ppx and ppy.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.effects.EffectCreator;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.settings.AppSettings;
import com.moribitotech.mtx.settings.MtxLogger;

import java.util.ArrayList;
import java.util.Random;

public class TestScreen extends AbstractScreen implements IScreen, InputProcessor {

	/**
	 * Walking frames for bob; the right one holds horizontally flipped copies of the left frames.
	 */
	private Animation walkLeftAnimation, walkRightAnimation;
	/**
	 * Visible world size in Box2D units; the camera, spawn heights, clamps and pixel scales all
	 * derive from these two values.
	 */
	private float NEWCAM_WIDTH = 48;
	private float NEWCAM_HEIGHT = 32;

	/**
	 * The calls below depend on this order: initializeVar creates the world and stage camera that
	 * setupScreenElements fills.
	 */
	public TestScreen(Game g, String name) {
		super(g, name);
		((MainStarterMtx) g).myRequestHandler.showBigAds(false);
		Assets.playBackgroundMusic();
		Assets.initializeGameVar(GameParams.GAME_CLASSIC);
		initializeVar();
		setupScreenElements();
		setUpAnimationTextures();
		setUpMenu();
	}

	/**
	 * Creates 15 drifting cloud actors of random size; rndRatio of 20 to 69 gives widths of 4 to
	 * 13 and heights of 3 to 10 through integer division, e.g. 50 gives 10 by 7.
	 */
	private void setUpClouds() {
		Random rnd = new Random();
		smartModelList = new ArrayList<SmartModel>();
		for (int i = 0; i < 15; i++) {
			int rndRatio = rnd.nextInt(50) + 20;
			SmartModel currentSmartModel = new SmartModel(   (rndRatio * 20) / 100,   (rndRatio * 15) / 100,  rnd, true);
			currentSmartModel.setTextureRegion(Assets.img_cloud, true);
			currentSmartModel.setPosition(0,(3* NEWCAM_HEIGHT) / 4);
			currentSmartModel.setOrigin(currentSmartModel.getWidth() / 2, currentSmartModel.getHeight() / 2);
			// rndY ends up 2 to 7 (0 to 5 from nextInt(6), plus 2 after truncating 32/15), so the
			// fourth argument below is 24 to 29.
			int rndY = rnd.nextInt((int) (NEWCAM_WIDTH / 7));
			rndY = (int) (rndY + (NEWCAM_HEIGHT / 15));
			currentSmartModel.startActionMoveSideToSideFreely(10, -((int) NEWCAM_WIDTH / 2), (int) (NEWCAM_WIDTH * 1.3f), (int) NEWCAM_HEIGHT - rndY - 1, 20);
			currentSmartModel.startActionScale(10, 1.3f, 1.3f, 4, true);
			smartModelList.add(currentSmartModel);
			getStage().addActor(currentSmartModel);
			// Disabled touch lets touches pass through clouds to the stage buttons.
			currentSmartModel.setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Both instruction images start centred and hidden, and render shows them in timed windows;
	 * screens narrower than 1500 pixels get them at three times their size.
	 */
	public void setUpInstructions() {
		deviceImg = new EmptyAbstractActorLight(4, 4, true);
		deviceImg.setTextureRegion(Assets.img_devicerotate, true);
		deviceImg.setX(NEWCAM_WIDTH / 2);
		deviceImg.setY(NEWCAM_HEIGHT / 2);
		if (AppSettings.SCREEN_W < 1500)
			deviceImg.setScale(3);
		deviceImg.setVisible(false);
		getStage().addActor(deviceImg);
		avoidImg = new EmptyAbstractActorLight(4, 4, true);
		avoidImg.setTextureRegion(Assets.img_avoidballs, true);
		avoidImg.setX(NEWCAM_WIDTH / 2);
		avoidImg.setY(NEWCAM_HEIGHT / 2);
		avoidImg.setVisible(false);
		if (AppSettings.SCREEN_W < 1500)
			avoidImg.setScale(3);
		getStage().addActor(avoidImg);
	}

	private void setUpAnimationTextures() {
		// Only the first row of 256x256 frames is used, and the right array holds as many frames.
		TextureRegion[][] tmp = TextureRegion.split(Assets.animationImage, 256, 256);
		walkLeftAnimation = new Animation(ANIMATION_FRAME_SPEED, tmp[0]);
		
		// Copying each frame with new TextureRegion means flipping it leaves the left-walking
		// frames unflipped.
		TextureRegion[] right = new TextureRegion[tmp[0].length];
		for(int i=0; i<tmp[0].length; i++){
			right[i] = new TextureRegion(tmp[0][i]);
			right[i].flip(true, false);
		}
		walkRightAnimation = new Animation(ANIMATION_FRAME_SPEED, right);
	}

	/**
	 * Resets round state and wires camera, input, renderers and the world; it must run before
	 * anything that uses world or the stage camera.
	 */
	private void initializeVar() {
		InputMultiplexer multiplexer = new InputMultiplexer();

		GameParams.GAMEPAUSED = false;
		GameParams.OBJECTS_PASSED = 0;
		// The stage camera spans 48 by 32 world units and is centred on that area, so its
		// bottom-left corner is the world origin.
		getStage().setCamera(new OrthographicCamera(NEWCAM_WIDTH, NEWCAM_HEIGHT));
		getStage().getCamera().position.set(NEWCAM_WIDTH / 2, NEWCAM_HEIGHT / 2, 0);
		camera = (OrthographicCamera) getStage().getCamera();
		Gdx.input.setInputProcessor(multiplexer); // Start processing input
		// The stage comes first in the multiplexer, so stage actors such as the menu buttons get
		// events before this screen's touchDown, which pauses on any touch it receives.
		multiplexer.addProcessor(getStage());
		multiplexer.addProcessor(this); // Access to items on this screen
		debugRenderer = new Box2DDebugRenderer();
		batch = new SpriteBatch();

		// Gravity pulls balls down at 10 units per second squared; bob, being kinematic, ignores
		// it.
		world = new World(new Vector2(0, -10), true);
	}

	private void createContactListener() {
		// Initialize new contact listener to listen for game obect contacts
		world.setContactListener(new ContactListener() {

			@Override
			public void endContact(Contact contact) { // After a collision
			}

			@Override
			public void beginContact(Contact contact) {
				Fixture fixtureA = contact.getFixtureA();
				Fixture fixtureB = contact.getFixtureB();
				if (fixtureA.getUserData().toString().contains("bob") && fixtureB.getUserData().toString().contains("ball")
						|| fixtureA.getUserData().toString().contains("ball") && fixtureB.getUserData().toString().contains("bob")) {
					killed = true;
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}
		});
	}

	private void setupScreenElements() { // Setup screen elements
		setBackgroundTexture(Assets.img_bg);
		setUpClouds();
		setUpInstructions();
		createWorld();
		createContactListener();
	}

	/**
	 * The floor is a zero-height box from x 0 to 48 along y 0, tagged "floor" so contacts with it
	 * can be told apart.
	 */
	private void createWorld() { // Create box2d world with box and circle
		PolygonShape groundPoly = new PolygonShape();
		groundPoly.setAsBox(NEWCAM_WIDTH / 2, 0, new Vector2(NEWCAM_WIDTH / 2, 0), 0);
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.type = BodyDef.BodyType.StaticBody;
		Body groundBody = world.createBody(groundBodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = groundPoly;
		groundBody.createFixture(fixtureDef).setUserData("floor");
		groundPoly.dispose();
		createBob();
	}

	/**
	 * Bob is kinematic, so gravity and collisions do not move him and only the velocity set in
	 * update does. His centre starts mid-screen at a height equal to his radius, so he sits on the
	 * floor; the bullet flag asks Box2D for continuous collision against fast balls.
	 */
	private void createBob() {
		// Create circle and attach to world
		BodyDef bobBodyDef = new BodyDef();
		bobBodyDef.type = BodyDef.BodyType.KinematicBody;
		bobBodyDef.position.x = NEWCAM_WIDTH / 2;
		bobBodyDef.position.y = BOB_RADIUS;
		CircleShape dynamicCircle = new CircleShape();
		dynamicCircle.setRadius(BOB_RADIUS);
		bobBody = world.createBody(bobBodyDef);
		bobBody.setBullet(true);
		bobBody.setType(BodyDef.BodyType.KinematicBody);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = dynamicCircle;
		fixtureDef.density = 0;
		bobBody.createFixture(fixtureDef).setUserData("bob");
	}

	@Override
	public void render(float delta) { // Overriding render method
		super.render(delta);
		deviceImg.addAction(Actions.rotateBy(-1.0f));
		deviceImg.addAction(Actions.rotateBy(1.0f));
		// time counts seconds since the screen was built; the device image shows from 1 to 4
		// seconds and the avoid image from 4 to 7.
		if (time > 1 && time < 4) {
			deviceImg.setVisible(true);
			EffectCreator.create_FO(deviceImg, 2, null, true);
		}
		time += delta;

		if (time > 4 && time < 7) {
			avoidImg.setVisible(true);
			EffectCreator.create_FO(avoidImg, 2, null, true);
		}
		// update must come before draw, because draw acts on any kill flagged during update's
		// world step.
		update(delta);
		draw(delta);
	
	}

	private void draw(float delta) { // Drawing screen elements onto screen
		// Checked every frame; on the frame killed becomes true, the score is kept as the last
		// played one and the screen switches.
		if (killed) {
			GameParams.LAST_PLAYED_SCORE = GameParams.SCORE;
			getGame().setScreen(new GameOverScreen(getGame(), "Game Over Screen"));
		}
	}

	/**
	 * One frame of play: spawning, input, all batch drawing, bob clamping and, last, the physics
	 * step whose positions are drawn next frame.
	 */
	private void update(float delta) { // Updating game (placement , setting values, moving objects )
		camera.update();
		prevDelta += delta;

		// If a new object is allowed to be created
		if (prevDelta > ( getGameTime()) && !GameParams.GAMEPAUSED && boxes.size() < ((GameParams.OBJECTS_PASSED / 75) + 3)) {
			// A ball spawns once accumulated time passes a threshold that getGameTime redraws each
			// frame, while not paused and while fewer than OBJECTS_PASSED / 75 + 3 balls are live,
			// e.g. 3 up to 74 passed, 5 at 150.
			createNewBall();
			prevDelta = 0;
		}

		/* Move the player when the game is played */
		float accelReading = Gdx.input.getAccelerometerY() * Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[11]) / 10;
		// The accelerometer Y reading is scaled by the integer at index 11 of the local score
		// details over 10, so a stored 10 leaves it unchanged; parseInt throws if that entry is
		// not a number.
		if (!GameParams.GAMEPAUSED) { // If the game is NOT paused

			// While playing, the menu is sent above the view to y 42; the move is re-queued every
			// frame.
			menuTable.addAction(Actions.moveTo(menuTable.getX(), NEWCAM_HEIGHT + 10, 0.5f));
			bobFaceLeft = accelReading >= 0;
			// Speed is 13 times the scaled reading plus 1, e.g. 0.5 gives 7.5 units per second and
			// a flat device still drifts bob right at 1; a reading of zero or more selects the
			// flipped frames.
			bobBody.setLinearVelocity((13 * accelReading) + 1, 0);
		} else {
			// While paused, the menu slides to y 13 and the button helper is called with this
			// screen every frame.
			menuTable.addAction(Actions.moveTo(menuTable.getX(), (NEWCAM_HEIGHT / 2) - 3, 0.5f));
			gameScreenButtons.sendInGameScreenBtns(this);
		}
		/* Draw images onto the screen */
		batch.begin();

		// The batch works in screen pixels, so the mountains fill the lower half of the screen and
		// world positions below are multiplied by ppx and ppy.
		batch.draw(Assets.img_obj_mountains, 0, 0, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H / 2, 1, 1, 0);

		/*-------------------------Drawing texts, scores and progress bars-------------------------*/
		Assets.font2.setColor(Color.BLACK);
		if (AppSettings.SCREEN_W > 1500)
			Assets.font2.setScale(0.5f);
		else
			Assets.font2.setScale(0.3f);
		String txt = "Score :" + GameParams.SCORE;
		// The score text is right-aligned 20 pixels from the right edge and 60 below the top.
		Assets.font2.drawMultiLine(batch, txt, AppSettings.SCREEN_W - Assets.font2.getBounds(txt).width - 20, AppSettings.SCREEN_H - 60);

		
		for (int i = 0; i < boxes.size(); i++) {
			Body box = boxes.get(i);
			// A body leaving past x > 49 or x < -48 is deactivated and removed, still drawn once
			// below through box, then destroyed.
			if (box.getPosition().x > NEWCAM_WIDTH + 1 || box.getPosition().x < -NEWCAM_WIDTH) {
				if (box.isActive()) {
					box.setActive(false);
					// The i-- keeps the loop from skipping the body that shifts into slot i.
					boxes.remove(i--);
					GameParams.OBJECTS_PASSED++;
					Random r = new Random();
					// Each ball leaving adds OBJECTS_PASSED / 20 plus 0 to 49 points, e.g. the
					// 45th adds 2 plus the random part.
					GameParams.SCORE += ((GameParams.OBJECTS_PASSED / 20) + r.nextInt(50));
				}
			}

			Vector2 position = box.getPosition();
			float angle = MathUtils.radiansToDegrees * box.getAngle();
			TextureRegion region;
			// The body's user data is the Float radius set by createNewBall, from 1 to under 2; it
			// picks the image and the draw size.
			float rad = (Float) box.getUserData();
			if (rad < 1.25) {
				region = Assets.tennisBallImage;
			} else if (rad < 1.5) {
				region = Assets.cricketBallImage;
			} else if (rad < 1.7) {
				region = Assets.beachBallImage;
			} else {
				region = Assets.soccerBallImage;
			}
			// The region is drawn as a square 2·rad world units wide in pixels, rotated about its
			// centre by the body's angle.
			batch.draw(region, (position.x - rad) * ppx, (position.y - rad) * ppy, ppx * rad, ppy * rad, 2 * rad * ppx, 2 * rad * ppy, 1, 1, angle);
			// Destroying only after drawing lets a removed ball appear one last time; it is
			// already out of boxes, so it is not visited again.
			if (!box.isActive())
				world.destroyBody(box);
		}
		/*-------------------Drawing updated positions to the canvas--------------------*/

		stateTime += Gdx.graphics.getDeltaTime();
		
		
		// Frames advance only while playing, so a paused bob keeps his last frame; the null check
		// covers the case where no frame has been picked yet.
		if(!GameParams.GAMEPAUSED){
			bobFrame = bobFaceLeft? walkRightAnimation.getKeyFrame(stateTime, true) : walkLeftAnimation.getKeyFrame(stateTime, true);  
		}
			
		if(bobFrame == null)
			bobFrame = walkLeftAnimation.getKeyFrame(stateTime, true);  
		
		// Bob is drawn like the balls, as a 5 by 5 world-unit square centred on his body.
		batch.draw(bobFrame, (bobBody.getPosition().x - BOB_RADIUS) * ppx, (bobBody.getPosition().y - BOB_RADIUS) * ppy, BOB_RADIUS * ppx, BOB_RADIUS * ppy, 2 * BOB_RADIUS * ppx, 2 * BOB_RADIUS * ppy, 1, 1, MathUtils.radiansToDegrees * bobBody.getAngle());
		// Bob is held between x = 1 and 47 only while his velocity points outward, so he can still
		// move back in.
		if (bobBody.getPosition().x > NEWCAM_WIDTH - 1 && bobBody.getLinearVelocity().x > 0) {
			bobBody.setLinearVelocity(new Vector2(0, 0));
		}
		if (bobBody.getPosition().x < 1 && bobBody.getLinearVelocity().x < 0) {
			bobBody.setLinearVelocity(new Vector2(0, 0));
		}

		batch.end();

		// A zero step freezes the world while paused. Otherwise the step becomes 1/22 only once
		// getStartTime() minus clickedTime exceeds resumeTime; until then it keeps its previous
		// static value, shared across instances.
		if (GameParams.GAMEPAUSED)
			BOX_STEP = 0;

		else if (getStartTime() - clickedTime > resumeTime)
			BOX_STEP = 1 / 22f;

		// Resets the batch projection to pixel coordinates for the next frame's begin.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
	}

	public void setUpScreenElements() { // Setting up necessary elements (Buttons, Menus, Advertisements, Icons, etc)
		
	}

	public void setUpInfoPanel() {

	}

	public void setUpMenu() {
		// Creates the button helper that update and keyDown call while paused.
		gameScreenButtons = new MrZooZooGameScreenButtons(this);
		gameScreenButtons.setUpGameScreenButtons(this);
	}

	/* Creating new ball */
	public void createNewBall() { // Creating new box2d ball with random
									// size, position and velocity

		Random random = new Random();
		CircleShape dynamicCircle = new CircleShape();
		BodyDef boxBodyDef = new BodyDef();
		// The radius is 1 to just under 2, matching the ranges update maps to ball images.
		dynamicCircle.setRadius((float) (1 + Math.random()));
		boxBodyDef.type = BodyDef.BodyType.DynamicBody;
		boxBodyDef.position.x = 0;
		// Balls start on the left edge at a height of 16 to 23, thrown right at 0.1 to 9.1 and up
		// at 0 to 9 units per second, spinning clockwise at 5 to 8 radians per second.
		boxBodyDef.position.y = (NEWCAM_HEIGHT / 2) + random.nextInt((int) (NEWCAM_HEIGHT / 4));
		Body boxBody = world.createBody(boxBodyDef);
		boxBody.setAngularVelocity(-(5 + random.nextInt(4)));
		boxBody.setLinearVelocity(0.1f + random.nextInt(10), random.nextInt(10));
		// Storing the radius on the body lets update size and texture the ball without reading its
		// fixture.
		boxBody.setUserData(dynamicCircle.getRadius());
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = dynamicCircle;
		fixtureDef.density = 0.9f;
		// A shared negative group index stops balls colliding with each other, while they still
		// hit the floor and bob.
		fixtureDef.filter.groupIndex = -1;
		fixtureDef.friction = 0.02f;
		fixtureDef.restitution = 0.95f;
		boxBody.createFixture(fixtureDef).setUserData("ball");
		boxes.add(boxBody);
		dynamicCircle.dispose(); // Be sure to dispose of the Shape
	}

	/**
	 * Returns the spawn wait in seconds: 2 up to 18 balls passed, otherwise a random value in [0,
	 * 1) plus OBJECTS_PASSED / 3000 in integer division. For example, 100 passed with random 0.3
	 * gives timeToSub 2.7 and a wait of 0.3. Once that integer part exceeds 3 minus the draw,
	 * timeToSub clamps to 0 and the wait is 3.
	 */
	float getGameTime() {
		float timeToSub = 0;
		float baseVal;
		if (GameParams.OBJECTS_PASSED > 18) {
			baseVal = 3;
			timeToSub = (float) (baseVal - Math.random()) - (GameParams.OBJECTS_PASSED/3000);
		} else
			baseVal = 2;
		if (timeToSub < 0)
			timeToSub = 0;
		float time = baseVal - timeToSub;
		if (time < 0)
			time = (float) (Math.random() + 0.4f);
		return time;
	}

	/* Disposing elements */
	@Override
	public void dispose() { // Disposing necessary elements
		// Disposes the stage, world, batch and debug renderer that the screen created, then logs
		// them.
		getStage().dispose();
		world.dispose();
		batch.dispose();
		debugRenderer.dispose();
		String strDisposedItems = "Stage, World, SpriteBatch, Box2DDebugRenderer, ";
		MtxLogger.log(IScreen.logActive, true, "MrZooZooScreenLog", "SCREEN DISPOSING: " + getScreenName() + " DISPOSED: " + strDisposedItems);
	}

	/* INPUT PROCESSOR METHODS */
	@Override
	public boolean keyDown(int keycode) {
		// Back toggles pause; Home pauses, slides the menu in and exits the app.
		if (keycode == Keys.BACK) {
			GameParams.GAMEPAUSED = !GameParams.GAMEPAUSED;
		} else if (keycode == Keys.HOME) { // Home key

			GameParams.GAMEPAUSED = true;
			menuTable.addAction(Actions.moveTo(menuTable.getX(), (NEWCAM_HEIGHT / 2) - 3, 0.5f));
			gameScreenButtons.sendInGameScreenBtns(this);
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Any touch that the stage did not consume pauses the game; a touch never unpauses it, and
		// returning true marks the touch handled.
		if (!GameParams.GAMEPAUSED)
			GameParams.GAMEPAUSED = true;
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return true;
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
	/* INPUT PROCESSOR METHODS */

	float prevDelta;
	private World world;
	private OrthographicCamera camera;
	private Box2DDebugRenderer debugRenderer;
	static final int BOX_VELOCITY_ITERATIONS = 8, BOX_POSITION_ITERATIONS = 6;
	/**
	 * BOX_STEP is static, so a pause or resume change carries over to later instances; each
	 * walking frame lasts 1/12 second.
	 */
	static float BOX_STEP = 1 / 60f, ANIMATION_FRAME_SPEED = 1f/12f;
	/**
	 * Pixels per world unit, e.g. a 960-pixel-wide screen gives 20; these need NEWCAM_WIDTH and
	 * NEWCAM_HEIGHT, declared earlier, to be initialised first.
	 */
	public float ppx = AppSettings.SCREEN_W / NEWCAM_WIDTH;
	public float ppy = AppSettings.SCREEN_H / NEWCAM_HEIGHT;
	private Body bobBody;
	private SpriteBatch batch;
	private TextureRegion bobFrame;
	private float BOB_RADIUS = 2.5f;
	/**
	 * Set by the contact listener during world.step and read by draw.
	 */
	private boolean killed;
	/**
	 * Live ball bodies, each carrying its Float radius as user data; update removes them as they
	 * leave the view.
	 */
	private ArrayList<Body> boxes = new ArrayList<Body>();
	private boolean bobFaceLeft = false;
	private MrZooZooGameScreenButtons gameScreenButtons;
	private EmptyAbstractActorLight deviceImg, avoidImg;
	public TableModel menuTable;
	float stateTime;

	private float resumeTime = 8;
	private float clickedTime = 0;
	/**
	 * Seconds accumulated in render, used for the instruction windows.
	 */
	float time = 0;

	public ArrayList<SmartModel> smartModelList;
	public MrZooZooGameButton quitButton, resumeButton;
}
