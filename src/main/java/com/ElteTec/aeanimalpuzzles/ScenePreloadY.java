/*
 * Blank scene whose only content is a plain white background, set up and enabled in its
 * constructor.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class ScenePreloadY extends Scene {

    private GameSpriteY mGSprLogo;

    public ScenePreloadY() {

        fOnCreateScene();
    }

    private void fOnCreateScene() {

        setBackground(new Background(Color.WHITE));
        setBackgroundEnabled(true);
    }
}
