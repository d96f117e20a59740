/*
 * A Box2D screen where a circular body tagged "bob" rolls on a flat floor, moved by device tilt,
 * and jumps while the screen is touched; a walking animation is drawn over it. The constructor
 * order matters: initializeVar creates the world, camera and input multiplexer before
 * setUpScreenElements adds the floor and bob, and the animations are built afterwards. Each render
 * runs update and then draw. update recomputes the grounded and in-air flags from height, sets
 * velocity or applies impulses from tilt and the touch flag, draws the sprite, stops the body at
 * the edges, and finally steps the world.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;

public class JumpingScreen extends AbstractScreen implements IScreen, InputProcessor {

	/**
	 * 1/12 s per frame, which gives 12 animation frames per second.
	 */
	static float ANIMATION_FRAME_SPEED = 1 / 12f;

	static final int BOX_VELOCITY_ITERATIONS = 8;
	static final int BOX_POSITION_ITERATIONS = 6;
	/**
	 * This is only a starting value; update overwrites it every frame with 1/22 or 0.
	 */
	static float BOX_STEP = 1 / 60f;

	private Box2DDebugRenderer debugRenderer;
	private OrthographicCamera camera;
	public TableModel menuTable;

	private World world;
	private Animation walkLeftAnimation;
	private Animation walkRightAnimation;
	private SpriteBatch batch;
	float stateTime;
	private TextureRegion bobFrame;
	private Body bobBody;
	/**
	 * The visible world is 48 by 32 units, centered by the stage camera.
	 */
	private float NEWCAM_WIDTH = 48f;
	private float NEWCAM_HEIGHT = 32f;
	private float BOB_RADIUS = 2.5f;

	// Pixels per world unit on each axis
	public float ppx = AppSettings.SCREEN_W / NEWCAM_WIDTH;
	/**
	 * For example, a 640-pixel-high screen gives 640 / 32 = 20 pixels per unit.
	 */
	public float ppy = AppSettings.SCREEN_H / NEWCAM_HEIGHT;

	/**
	 * Set each frame from the sign of the scaled tilt; zero counts as facing left.
	 */
	private boolean bobFaceLeft = false;

	private boolean killed; 
	private ArrayList<Body> fruits = new ArrayList<Body>();

	private int health = 1000;

	private ArrayList<Body> bodiesForRemove = new ArrayList<Body>();

	private boolean BOB_JUMPING;

	private boolean BOB_IN_AIR;

	/**
	 * updateBobState always sets exactly one of BOB_GROUNDED and BOB_IN_AIR to true.
	 */
	private boolean BOB_GROUNDED = true;

	float prevDelta;

	public JumpingScreen(Game game, String screenName) {
		super(game, screenName);
		setBackgroundTexture(Assets.img_bg_1_);
		Assets.initializeGameVar(GameParams.GAME_STERN_TEST);
		// This must run before setUpScreenElements, because createWorld uses the world and bob
		// created from it.
		initializeVar();
		// #Set up all screen elements
		setUpScreenElements();
		// #Set up all screen animations
		setUpAnimationTextures();
		// #Set up the menu
		setUpMenu();
	}

	@Override
	public void setUpScreenElements() {
		setBackgroundTexture(Assets.img_bg_1_);
		createWorld();
	}

	private void setUpAnimationTextures() {

		// The sheet is cut into 128x256 cells. Row 0 holds the right-walk frames; row 1 is flipped
		// to make the left-walk frames.
		TextureRegion[][] textures = TextureRegion.split(Assets.animationImage, 128, 256);
		walkRightAnimation = new Animation(ANIMATION_FRAME_SPEED, textures[0]);

		// The fixed length of 4 means row 1 must have at most 4 cells. With more, the loop throws;
		// with fewer, the trailing entries stay null.
		TextureRegion[] flippedTextures = new TextureRegion[4];

		for (int i = 0; i < textures[1].length; i++) {
			// Each region is copied before flipping, so the split cells themselves stay unflipped.
			flippedTextures[i] = new TextureRegion(textures[1][i]);
			flippedTextures[i].flip(true, false);
		} 

		walkLeftAnimation = new Animation(ANIMATION_FRAME_SPEED, flippedTextures);

	}

	private void initializeVar() {
		InputMultiplexer im = new InputMultiplexer();
		// The stage is added to the multiplexer before this screen. The multiplexer stops at the
		// first processor that returns true, so stage actors get first chance at each event.
		Gdx.input.setInputProcessor(im);

		GameParams.GAMEPAUSED = false;
		GameParams.OBJECTS_PASSED = 0;
		// Centering at (24, 16) puts world point (0, 0) at the bottom-left of the view.
		getStage().setCamera(new OrthographicCamera(NEWCAM_WIDTH, NEWCAM_HEIGHT));
		getStage().getCamera().position.set(NEWCAM_WIDTH / 2, NEWCAM_HEIGHT / 2, 0);

		camera = (OrthographicCamera) getStage().getCamera();
		im.addProcessor(getStage());
		im.addProcessor(this);
		debugRenderer = new Box2DDebugRenderer();
		batch = new SpriteBatch();
		// Gravity is 10 units/s² downward, and bodies are allowed to sleep.
		world = new World(new Vector2(0, -10), true);
	}

	private void createWorld() {
		PolygonShape groundPoly = new PolygonShape();
		// A box with half-width 24 and half-height 0, centered at (24, 0), forms a flat floor
		// along y = 0 from x = 0 to x = 48.
		groundPoly.setAsBox((NEWCAM_WIDTH / 2), 0, new Vector2(NEWCAM_WIDTH / 2, 0), 0.0f);
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.type = BodyDef.BodyType.StaticBody;
		Body groundBody = world.createBody(groundBodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = groundPoly;
		groundBody.createFixture(fixtureDef).setUserData("floor");
		// Box2D copies the shape into the fixture, so the shape can be released right away.
		groundPoly.dispose();
		createBob();
	}

	private void createContactListener() {

		world.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {

			}

			@Override
			public void endContact(Contact contact) {


			}

			@Override
			public void beginContact(Contact contact) {
				Fixture fA = contact.getFixtureA();
				Fixture fB = contact.getFixtureB();
				if (fA.getUserData().toString().contains("bob") && fB.getUserData().toString().contains("ball")) {
					health = health - 200;
				} else if (fA.getUserData().toString().contains("ball") && fB.getUserData().toString().contains("bob")) {
					health = health - 200;
				} else if (fA.getUserData().toString().contains("bob") && fB.getUserData().toString().contains("fruit")) {
					health = health + 50;
					((Object[]) fB.getBody().getUserData())[4] = "remove";
					bodiesForRemove.add(fB.getBody());
					fruits.remove(fB.getBody());
				} else if (fA.getUserData().toString().contains("fruit") && fB.getUserData().toString().contains("bob")) {
					health = health + 50;
					((Object[]) fA.getBody().getUserData())[4] = "remove";
					bodiesForRemove.add(fA.getBody());
					fruits.remove(fA.getBody());
				}
			}
		});
	}

	private void createBob() {
		CircleShape circleShape = new CircleShape();
		BodyDef bobBodyDef = new BodyDef();
		// The collision radius is 2.3, while the sprite uses 2.5. Starting at y = 2.5, the body
		// begins 0.2 above resting height and settles onto the floor.
		circleShape.setRadius(BOB_RADIUS - 0.2f);
		bobBodyDef.type = BodyDef.BodyType.DynamicBody;
		bobBodyDef.position.x = 5;
		bobBodyDef.position.y = BOB_RADIUS;
		bobBody = world.createBody(bobBodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circleShape;
		fixtureDef.density = 0.1f;
		fixtureDef.friction = 1f;
		fixtureDef.restitution = 0.1f;

		bobBody.createFixture(fixtureDef).setUserData("bob");
		circleShape.dispose();
	}

	@Override
	public void setUpInfoPanel() {

	}

	@Override
	public void setUpMenu() {

	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// The state update comes first, so draw sees this frame's values.
		update(delta);
		draw(delta);
	}

	private void update(float delta) {

		// Updating the Camera matrix ---------------------------
		camera.update(); 

		updateBobState();

		prevDelta += delta;

		// Varibles ----------------------------------------------------------------------------------

		float x = Gdx.input.getAccelerometerY() * Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[11]) / 10.0F;
		// The x above is the Y-axis accelerometer reading times the integer at
		// LOCAL_SCORE_DTLS[11], divided by 10. For example, a reading of 3 with a value of 5 gives
		// 1.5.
		bobFaceLeft = x >= 0;
		// -------------------------------------------------------------------------------------------

		batch.begin();

		// Animation time advances by the real frame time.
		stateTime += Gdx.graphics.getDeltaTime();


		// On the ground, velocity is set directly to (13x + 1, 0) and spin is stopped. For
		// example, x = 1.5 gives 20.5 units/s; with no tilt the body still moves at 1 unit/s.
		if(BOB_GROUNDED && !BOB_IN_AIR){ 
			bobBody.setLinearVelocity(13f * x + 1f, 0);
			bobBody.setAngularVelocity(0.0f);
		}  

		// Because the grounded velocity was set just above, this upward impulse of 30 is applied
		// after it and is not wiped out in the same frame. The 0.0001 lift is applied before the
		// impulse.
		if (BOB_JUMPING && BOB_GROUNDED) {
			Vector2 bobBodyPosition = bobBody.getPosition();
			bobBody.setTransform(bobBodyPosition.x, bobBodyPosition.y + 0.0001f, 0);
			bobBody.applyLinearImpulse(0, 30f, bobBodyPosition.x, bobBodyPosition.y, true);
		}else if(BOB_JUMPING && BOB_IN_AIR){
			Vector2 bobBodyPosition = bobBody.getPosition();
			bobBody.setTransform(bobBodyPosition.x, bobBodyPosition.y + 0.0001f, 0);
			bobBody.applyLinearImpulse(x * 5f, 0, bobBodyPosition.x, bobBodyPosition.y, true);
			System.out.println("ACCCELLLLLLLLLLLLLLLLLLL" + x);
		} 

		// The frame walks with the tilt: right while bobFaceLeft is set, as on the classic screen.
		bobFrame = bobFaceLeft ? walkRightAnimation.getKeyFrame(stateTime, true) : walkLeftAnimation.getKeyFrame(stateTime, true);
		// The sprite is 2R wide and high in world units, converted to pixels, with its bottom-left
		// at the body center minus R.
		batch.draw(bobFrame, (bobBody.getPosition().x - BOB_RADIUS) * ppx, (bobBody.getPosition().y - BOB_RADIUS) * ppy, BOB_RADIUS * ppx, BOB_RADIUS * ppy, BOB_RADIUS * 2 * ppx, BOB_RADIUS * 2 * ppy, 1, 1, 0);

		// Within 1 unit of either edge, moving outward stops the body.
		if (bobBody.getPosition().x > NEWCAM_WIDTH - 1 && bobBody.getLinearVelocity().x > 0) {
			bobBody.setLinearVelocity(new Vector2(0, 0));
		}

		if (bobBody.getPosition().x < 1 && bobBody.getLinearVelocity().x < 0) {
			bobBody.setLinearVelocity(new Vector2(0, 0));
		}

		batch.end();

		// Set BOX Step
		if (GameParams.GAMEPAUSED) {
			BOX_STEP = 0;
		} else {
			BOX_STEP = 1f / 22f;
		}

		// Drawing the box2D world collision bodies
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The outlines use the world-unit camera, drawn over the pixel-space sprite.
		debugRenderer.render(world, camera.combined);
		// The step runs after drawing, so the sprite shows the position from before this frame's
		// step.
		world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);

	}

	private float calTime(float down, float up) {
		float time = (up - down);
		if (time <= 0) {
			time = 0;
		} else if (time > 2) {
			time = 2;
		}

		return time;
	}

	private void updateBobState() {
		// The threshold is R + 0.1 = 2.6. A body resting at its 2.3 collision radius counts as
		// grounded; any center higher than 2.6 counts as in the air.
		if (bobBody.getPosition().y > (BOB_RADIUS + 0.1f)) {
			BOB_GROUNDED = false;
			BOB_IN_AIR = true;
		} else if (bobBody.getPosition().y <= (BOB_RADIUS + 0.1f)) {
			BOB_GROUNDED = true;
			BOB_IN_AIR = false;
		} 
	}

	private void draw(float delta) {
		// When killed is true, SCORE is copied to LAST_PLAYED_SCORE before switching to the
		// game-over screen.
		if (killed) {
			GameParams.LAST_PLAYED_SCORE = GameParams.SCORE;
			getGame().setScreen(new GameOverScreen(getGame(), "Game Over Screen"));
		}
	}

	@Override
	public void dispose() {
		// The world, batch and debug renderer are created by this screen, so they are released
		// here after the base dispose.
		super.dispose();
		world.dispose();
		batch.dispose();
		debugRenderer.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// BACK toggles the pause and HOME pauses then exits. Both return false, so the key is not
		// marked as handled.
		if (keycode == Input.Keys.BACK) {
			GameParams.GAMEPAUSED = !GameParams.GAMEPAUSED;
		} else if (keycode == Input.Keys.HOME) {
			GameParams.GAMEPAUSED = true;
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
		// Any pointer sets the jump flag, which stays on until touchUp. Returning true consumes
		// the event.
		BOB_JUMPING = true;
		keyDownTime = getStateTime();
		System.out.println("Down-----------State Time" + getStateTime());
		return true;
	}

	private float keyDownTime = 0;
	private float keyUpTime = 0;

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		keyUpTime = getStateTime();
		System.out.println("Up------------------------State Time" + getStateTime());
		// Clearing the flag stops both the ground jump impulse and the air steering impulse from
		// the next frame on.
		BOB_JUMPING = false;
		System.out.println("Touch Up");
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
}
