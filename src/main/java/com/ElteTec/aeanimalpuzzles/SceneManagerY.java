/*
 * Holds the menu and game scenes and switches the engine between them. An AsyncTask builds both
 * scenes and the game texture manager off the UI thread; when it finishes, the menu is shown and
 * mResourcesAreLoaded is set. Each switch shows the ad view, and the second switch calls
 * fCreateAdmob.
 */
package com.ElteTec.aeanimalpuzzles;

import android.os.AsyncTask;

import org.andengine.entity.scene.Scene;

public class SceneManagerY {

    public static SceneManagerY SELF;

    private Scene[] mAllScenes;
    /**
     * Index into mAllScenes, either SCENE_MENU or SCENE_GAME.
     */
    public static int CURRENT_SCENE;

    /**
     * Declared volatile so that other threads see the flag once onPostExecute sets it.
     */
    public static volatile boolean mResourcesAreLoaded = false;

    public static final int SCENE_MENU = 0;
    public static final int SCENE_GAME = 1;

    public SceneManagerY() {
        SELF = this;
        fCreateScenes();
    }

    public Scene fGetCurrentGameScene() {
        return mAllScenes[CURRENT_SCENE];
    }

    public void fSetScene(int scene) {
        CURRENT_SCENE = scene;
        GameActivityY.SELF.fShowAdView(true);

        switch (scene) {
            case SCENE_MENU:
                GameActivityY.ENGINE.setScene(mAllScenes[scene]);
                break;

            case SCENE_GAME:
                // The game scene is reset to a fresh round before it is shown.
                SceneGameY.SELF.fReloadScene(SceneGameY.RELOAD_NEW_GAME);
                GameActivityY.ENGINE.setScene(mAllScenes[scene]);
                break;

        }

        // The menu shown after loading counts as the first switch, so the counter reaches 2 on the
        // first switch after that.
        mSceneSwitchCounter++;
        if (mSceneSwitchCounter == 2) GameActivityY.SELF.fCreateAdmob();
    }

    int mSceneSwitchCounter;

    private void fCreateScenes() {
        mAllScenes = new Scene[2];

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {

                mAllScenes[SCENE_MENU] = new SceneMenuY();
                // The texture manager is built before SceneGameY, whose constructor reads
                // TextureRegionGameManagerY.SELF to lay out its sprites.
                new TextureRegionGameManagerY();
                mAllScenes[SCENE_GAME] = new SceneGameY();

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                fSetScene(SCENE_MENU);
                mResourcesAreLoaded = true;
                super.onPostExecute(result);
            }
        };

        task.execute();

    }

}
