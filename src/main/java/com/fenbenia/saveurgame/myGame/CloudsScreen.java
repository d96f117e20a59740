/*
 * Background screen with 15 clouds drifting and pulsing in size. The stage camera is replaced with
 * a 48×32 world-unit view, so all positions and sizes below are in those units. `ppx` and `ppy`
 * give pixels per world unit; for example, a 960-pixel-wide screen gives `ppx = 20`. The clouds
 * ignore touches, and the info panel and menu hooks are left empty.
 */
package com.fenbenia.saveurgame.myGame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.elsavan.assets.Assets;
import com.moribitotech.mtx.AbstractScreen;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.settings.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class CloudsScreen extends AbstractScreen implements IScreen {

    private float NEWCAM_WIDTH = 48f;
    private float NEWCAM_HEIGHT = 32f;
    public float ppx = AppSettings.SCREEN_W / NEWCAM_WIDTH;
    public float ppy = AppSettings.SCREEN_H / NEWCAM_HEIGHT;
    public ArrayList<SmartModel> smartModelList;

    private OrthographicCamera camera;

    public CloudsScreen(final Game game, String screenName) {
        super(game, screenName);
        initializeVars();
        setUpScreenElements();
    }

	/* Operating functions */

    private void initializeVars() {
        // Centering the camera at (24, 16) makes the visible area run from 0 to 48 horizontally
        // and from 0 to 32 vertically.
        getStage().setCamera(new OrthographicCamera(NEWCAM_WIDTH, NEWCAM_HEIGHT));
        getStage().getCamera().position.set(NEWCAM_WIDTH / 2, NEWCAM_HEIGHT / 2, 0.0F);
        camera = (OrthographicCamera) getStage().getCamera();
    }

    @Override
    public void setUpScreenElements() {
        setBackgroundTexture(Assets.img_bg_1_);
        setupUpClouds();
    }

    private void setupUpClouds(){
        Random rnd = new Random();
        smartModelList = new ArrayList<SmartModel>();

        // Sizes use integer math on `rndRatio` (20 to 69); e.g. 50 gives a 10×7 cloud, so widths
        // range from 4 to 13 and heights from 3 to 10. `rndY` is `nextInt(6)` plus 32/15,
        // truncated back to an int, so 2 to 7. That passes a y of 24 to 29 together with the
        // horizontal bounds -24 and 62.
        for(int i =0 ; i< 15; i++){
            int rndRatio = rnd.nextInt(50)+20;
            SmartModel currentSmartModel = new SmartModel(rndRatio*20/100, rndRatio*15/100, rnd, true);
            currentSmartModel.setTextureRegion(Assets.img_cloud, true);
            currentSmartModel.setPosition(0, 3*NEWCAM_HEIGHT/4f);
            currentSmartModel.setOrigin(currentSmartModel.getWidth()/2, currentSmartModel.getHeight()/2);
            int rndY = rnd.nextInt((int)(NEWCAM_WIDTH/7f));
            rndY += NEWCAM_HEIGHT/15f;
            currentSmartModel.startActionMoveSideToSideFreely(10, -((int)NEWCAM_WIDTH/2), (int)(NEWCAM_WIDTH*1.3f), (int)NEWCAM_HEIGHT - rndY -1  , 20);
            currentSmartModel.startActionScale(10, 1.3f, 1.3f, 4f, true);
            smartModelList.add(currentSmartModel);
            getStage().addActor(currentSmartModel);
            // Disabling touch keeps the decorative clouds from taking input away from other
            // actors.
            currentSmartModel.setTouchable(Touchable.disabled);
        }

    }

    @Override
    public void setUpInfoPanel() {
    }

    @Override
    public void setUpMenu() {
    }

}
