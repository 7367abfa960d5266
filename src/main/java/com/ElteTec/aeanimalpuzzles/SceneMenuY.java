/*
 * Main menu: a background plus buttons for play, rating and sound, where the sound toggle is two
 * buttons at one spot with only one visible at a time. Every button is checked on each touch
 * release. Play switches to the game scene, rate opens the app's store listing, and the sound
 * buttons switch sound effects and music together.
 */
package com.ElteTec.aeanimalpuzzles;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;

public class SceneMenuY extends Scene {

    public static SceneMenuY SELF;
    private static final int BUT_PLAY = 0;
    private static final int BUT_LOGO = 1;
    private static final int BUT_RATE = 2;
    private static final int BUT_SOUND_ON = 3;
    private static final int BUT_SOUND_OFF = 4;

    int lineUsageCount = 0;
    float startX;
    float lastX;
    float startY;
    float lastY;

    private SpriteButtonY[] mBSprButtons;

    public SceneMenuY() {
        SELF = this;
        fOnCreateScene();
    }

    public void fOnCreateScene() {

        GameSpriteY back = new GameSpriteY(0.5f, 0.5f, "menu/bg.jpg", 1423, 800, BitmapTextureFormat.RGB_565);
        attachChild(back);
        // Moves the background left by a quarter of its excess width; a width of 1423 on a 1280
        // display moves it about 36.
        float delta = (back.fGetWidth() - SizeY.DISPLAY_WIDTH) / 4;
        back.setX(back.getX() - delta);

        mBSprButtons = new SpriteButtonY[5];

        mBSprButtons[BUT_PLAY] = new SpriteButtonY(0.447f, 0.49f, "menu/play.png", 498, 482, BitmapTextureFormat.RGBA_8888, this) {
            @Override
            public void fOnTouchedAction() {
                SceneManagerY.SELF.fSetScene(SceneManagerY.SCENE_GAME);
            }
        };

        mBSprButtons[BUT_LOGO] = new SpriteButtonY(0.9f, 0.75f, "menu/logo.png", 183, 190, BitmapTextureFormat.RGBA_8888, this) {
            @Override
            public void fOnTouchedAction() {
                GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://games.example/game/animalpuzzles")));
            }
        };

        mBSprButtons[BUT_RATE] = new SpriteButtonY(0.9f, 0.5f, "menu/rate.png", 183, 190, BitmapTextureFormat.RGBA_8888, this) {
            @Override
            public void fOnTouchedAction() {
                try {
                    // Tries the store-app link first; if starting that activity throws, it opens
                    // the web page for the same listing.
                    GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.ElteTec.aeanimalpuzzles")));
                } catch (Exception e) {
                    GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.ElteTec.aeanimalpuzzles")));
                }
            }
        };


        mBSprButtons[BUT_SOUND_ON] = new SpriteButtonY(0.9f, 0.25f, "menu/sound_on.png", 183, 190, BitmapTextureFormat.RGBA_8888, this) {
            @Override
            public void fOnTouchedAction() {
                // Each toggle swaps which button is visible and updates both sound effects and
                // music; turning sound on starts the music only if it is not already playing.
                fSetSound(BUT_SOUND_OFF);
                SoundY.SELF.fSetSoundTurnedOn(false);
                GameActivityY.SELF.mMusic.pause();
            }

        };

        mBSprButtons[BUT_SOUND_OFF] = new SpriteButtonY(0.9f, 0.25f, "menu/sound_off.png", 183, 190, BitmapTextureFormat.RGBA_8888, this) {
            @Override
            public void fOnTouchedAction() {
                fSetSound(BUT_SOUND_ON);
                SoundY.SELF.fSetSoundTurnedOn(true);
                if (!GameActivityY.SELF.mMusic.isPlaying())
                    GameActivityY.SELF.mMusic.play();

            }
        };

        // The logo is skipped, so four buttons are attached, and the two sound buttons overlap at
        // 0.9, 0.25.
        for (int i = 0; i < mBSprButtons.length; i++)
            if (i != BUT_LOGO) attachChild(mBSprButtons[i]);

        // The menu starts by showing the sound-on button.
        fSetSound(BUT_SOUND_ON);
    }

    public void fOnTurnOnScene() {
        SceneManagerY.SELF.fSetScene(SceneManagerY.SCENE_MENU);
    }


    /**
     * Values other than the two sound indices are ignored; one sound button is shown and the other
     * hidden.
     */
    public void fSetSound(int value) {
        if (value == BUT_SOUND_ON || value == BUT_SOUND_OFF) {
            boolean isSoundOn = value == BUT_SOUND_ON;

            mBSprButtons[BUT_SOUND_ON].fShowSprite(isSoundOn);
            mBSprButtons[BUT_SOUND_OFF].fShowSprite(!isSoundOn);
        }
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

            // fCheckOnAction runs for all five buttons on each release, including the logo built
            // above.
            for (SpriteButtonY buttonSpriteY : mBSprButtons) {
                buttonSpriteY.fCheckOnAction();
            }
        }

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
