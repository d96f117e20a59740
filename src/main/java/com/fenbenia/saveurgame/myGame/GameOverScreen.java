/*
 * End-of-game screen: it shows the last score, the best score for the current game and an editable
 * name field, and draws an extra image each frame with its own `SpriteBatch`. The constructor
 * resets `AD_CLOSED` and hides the ad, then runs `initializeVars`, `setUpScreenElements` and
 * `setUpMenu` in that order, because the menu uses the buttons object created with the elements.
 * After 0.6 seconds `render` asks for the ad overlay every frame until the player closes it. The
 * back action saves the name and score locally and remotely, then returns to the main menu.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.TableModel;
import com.moribitotech.mtx.models.base.Text;
import com.moribitotech.mtx.settings.AppSettings;

public class GameOverScreen extends AbstractScreen implements IScreen, InputProcessor {


    public MrZooZooGameButton retryButton;
    public MrZooZooGameButton mainMenu;
    public TableModel menuTable;
    private SpriteBatch batch;
    private GameOverScreenButtons gameOverScreenButtons;
    public TextField nameField;
    Text scoreTxt, nameTxt, highScore;

    private final String nameStr = "YOUR NAME : ";
    private static final String FRUIT_IMAGE_ATLAS = "data/fruitsfinal.txt";
    /**
     * Seconds since the screen was built; accumulated in `render` and compared with the 0.6-second
     * ad delay.
     */
    float time = 0;
    public GameOverScreen(final Game game, String screenName) {
        super(game, screenName);
        GameParams.AD_CLOSED = false;
        time = 0;
        ((MainStarterMtx)game).myRequestHandler.showBigAds(false);
        initializeVars();
        setUpScreenElements();
        setUpMenu();
    }


    private void reloadTextures() {
        TextureAtlas atlas = new TextureAtlas (Gdx.files.internal(FRUIT_IMAGE_ATLAS));
        Assets.img_changeName = atlas.findRegion("img_strawberry");
    }

	/* Operating functions */

    private void initializeVars() {
        batch = new SpriteBatch();

        // The stage is added first, so its actors (name field, buttons) receive events before this
        // screen's `InputProcessor` methods. Every handler here returns `false`, so events are
        // never marked as consumed.
        InputMultiplexer multiplexer = new InputMultiplexer();

        Gdx.input.setInputProcessor(multiplexer);
        multiplexer.addProcessor(getStage());
        multiplexer.addProcessor(this);
    }

    @Override
    public void setUpScreenElements() {

        setBackgroundTexture(Assets.img_bg_1_);
        setBackButtonActive(true);
        scoreTxt = new Text(Assets.font2,0, 20, true);
        scoreTxt.setX(AppSettings.SCREEN_W/2f - AppSettings.getWorldPositionXRatio()*150);
        scoreTxt.getBitMapFont().setScale(0.3f);
        scoreTxt.setY(AppSettings.SCREEN_H - AppSettings.getWorldPositionYRatio()*120);
        scoreTxt.setText("YOU SCORED : "+ GameParams.LAST_PLAYED_SCORE);

        nameTxt = new Text(Assets.font2,0, 20, true);
        nameTxt.setX(AppSettings.SCREEN_W/2f - AppSettings.getWorldPositionXRatio()*150);
        nameTxt.getBitMapFont().setScale(0.3f);
        nameTxt.setY(AppSettings.SCREEN_H - AppSettings.getWorldPositionYRatio()*100);
        nameTxt.setText(nameStr);


        getStage().addActor(scoreTxt);
        getStage().addActor(nameTxt);

        highScore = new Text(Assets.font2,0, 0, true);
        highScore.setX(AppSettings.SCREEN_W/2f - AppSettings.getWorldPositionXRatio()*150);
        highScore.getBitMapFont().setScale(0.3f);
        highScore.setY(AppSettings.SCREEN_H - AppSettings.getWorldPositionYRatio()*140);
        // `LOCAL_SCORE_DTLS` holds three entries per game, with the best score third, and game
        // numbers start at 1; e.g. `CURR_GAME` 2 reads index 5. A value that is not numeric throws
        // out of the constructor.
        int maxVal = Math.max(Integer.parseInt(GameParams.LOCAL_SCORE_DTLS[ (GameParams.CURR_GAME-1)*3+2]),GameParams.LAST_PLAYED_SCORE);
        highScore.setText("HIGHSCORE : "+maxVal);
        getStage().addActor(highScore);

        String playerName = fetchPlayerName();

        nameField = new TextField(playerName, new TextField.TextFieldStyle(Assets.font2, Color.BLACK, null, null, null));
        nameField.setPosition(AppSettings.SCREEN_W/2f - AppSettings.getWorldPositionXRatio()*150 + Assets.font2.getBounds(nameStr).width,
                AppSettings.SCREEN_H - AppSettings.getWorldPositionYRatio()*120);
        nameField.setWidth(600);
        getStage().addActor(nameField);
        // Must be created here, before the constructor calls `setUpMenu`, which uses it.
        gameOverScreenButtons = new GameOverScreenButtons(this);

    }

    private String fetchPlayerName(){
        // The field's initial text is entry 9 of `LOCAL_SCORE_DTLS`.
        return GameParams.LOCAL_SCORE_DTLS[9];
    }

    @Override
    public void setUpInfoPanel() {
    }

    @Override
    public void setUpMenu() {
        gameOverScreenButtons.setUpGameOverScreenButtons(this);
    }

    @Override
    public void keyBackPressed() {
        super.keyBackPressed();
        GameParams.CURR_PLAYER_NAME = Utils.checkForEmpty(nameField.getText());
        GameParams.LAST_SAVED_PLAYER_NAME = GameParams.CURR_PLAYER_NAME;
        Utils.saveScoreLocally();
        ((MainStarterMtx)getGame()).scoreInterface.saveHighScore();
        getGame().setScreen(new MrZooZooMainMenuScreen(getGame(), "Main Menu Screen"));
    }

    @Override
    public void dispose() {
        super.dispose();
        batch.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        // Unlike `keyBackPressed`, this path switches to the main menu without saving the name or
        // score. HOME marks the game paused and exits the application.
        if (keycode == Keys.BACK) {
            getGame().setScreen(new MrZooZooMainMenuScreen(getGame(), "Main Menu"));
        } else if (keycode == Keys.HOME) {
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


    @Override
    public void render(float delta) {

        super.render(delta);

        batch.begin();
        // Draws the name-change image near the name field at 0.7 scale of a 430×150 area, i.e.
        // about 301×105 pixels. It uses a separate batch after the stage has rendered, so it
        // appears on top.
        batch.draw(Assets.img_changeName,
                AppSettings.SCREEN_W/2f - AppSettings.getWorldPositionXRatio()*130 + Assets.font2.getBounds(nameStr).width,
                AppSettings.SCREEN_H - AppSettings.getWorldPositionYRatio()*130, 0, 0, 430, 150, 0.7f, 0.7f, 0);
        batch.end();
        time += delta;
        // Called every frame: it requests hiding during the first 0.6 seconds and after the player
        // closes the ad, and showing otherwise.
        if(time > 0.6f && !GameParams.AD_CLOSED) {
            ((MainStarterMtx)getGame()).myRequestHandler.showBigAds(true);
        }else {
            ((MainStarterMtx)getGame()).myRequestHandler.showBigAds(false);
        }
    }
}
