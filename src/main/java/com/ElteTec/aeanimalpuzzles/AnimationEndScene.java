/*
 * Plays the end-of-level balloon show: a jittered grid of balloons covering the screen is built,
 * shuffled, attached below the screen, and each balloon rises to its slot while pulsing its scale.
 * When the shared on-place counter matches the list size, the parent scene is reloaded for the
 * next game and, after a 4 second wait, balloons pop from the front of the list every 0.02 s until
 * none remain. Taps pop the top balloon under the finger, and the end step shows ads and plays a
 * cheer. Callers run fOnStart to clear the last show and then fCreateAnimation.
 */
package com.ElteTec.aeanimalpuzzles;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AnimationEndScene extends GameEntityY {

    // ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------

    private List<BubbleY>       mBubbles;
    /**
     * Grid slots, filled by fCreateBubblePositions and emptied again by fCreateBubblesOnScene.
     */
    private List<VectorY>       mBubblePositions;

    /**
     * Five balloon textures, built once in the constructor and reused by every show.
     */
    private GameITextureRegionY[]  mGITRegBalloons;

    /**
     * Becomes true only once every balloon has arrived, which starts the timed popping in
     * onManagedUpdate.
     */
    private boolean mAnimationIsCreated = false;
    /**
     * Countdown in seconds to the next automatic pop: 4.0 before the first pop, then 0.02 between
     * pops.
     */
    private float   mTimeForRemoving    = 0.0f;

    /**
     * Balloons that have reached their slot, less any popped; it is compared with mBubbles.size()
     * to tell when all are in place.
     */
    private int                 mCounterBubblesAreOnPlace;

    private SceneGameY          mSceneGameY;

    // ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------

    public AnimationEndScene(SceneGameY pMainGameScene) {
        super();
        mSceneGameY = pMainGameScene;

        fCreateBubblesTextureRegions();
    }

    public void fSetCounterBubbleNull() {
        mCounterBubblesAreOnPlace  = 0;
    }

    // ---------------------------------------------
    // OVERRIDE METHODS
    // ---------------------------------------------

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // With 50 balloons at 0.02 s apart, emptying the list takes about one second after the 4
        // second wait.
        if (mAnimationIsCreated) {
            mTimeForRemoving -= pSecondsElapsed;
            if(mTimeForRemoving < 0) {
                mTimeForRemoving = 0.02f;
                if(mBubbles != null) {
                    if(mBubbles.size() > 0) {
                        mBubbles.get(0).fRemoveSelf();
                        mBubbles.remove(0);
                    } else {
                        // The list is empty, so the show ends; fFinishAnimat clears the flag,
                        // which stops this branch from running again.
                        fFinishAnimat();
                    }
                }else{
                    fFinishAnimat();
                }
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    public void fFinishAnimat(){
        GameActivityY.SELF.fShowAdView(true);
        // The counter is static and is never reset in this class, so it keeps counting across
        // shows; for example, the second finished show brings it to 2 and shows an interstitial.
        SceneGameY.NUM_SCENE_FOR_INTER++;
        if(SceneGameY.NUM_SCENE_FOR_INTER == 2 ||
                SceneGameY.NUM_SCENE_FOR_INTER == 7 ||
                SceneGameY.NUM_SCENE_FOR_INTER == 15) {
            GameActivityY.SELF.fShowInterstitional();
        }
        mAnimationIsCreated = false;

        SoundY.SELF.fPlay(SoundY.S_YAY);
    }

    public void fOnStart() {
        // Drops the old list and detaches every child, so the next fCreateAnimation starts on an
        // empty entity.
        if(mBubbles != null) {
            mBubbles = null;
            detachChildren();
        }
    }

    // ---------------------------------------------
    // PUBLIC METHODS
    // ---------------------------------------------

    public void fCreateAnimation() {
        GameActivityY.SELF.fShowAdView(false);

        // Positions must be built before the balloons, because fCreateBubblesOnScene consumes the
        // position list.
        fSetCounterBubbleNull();

        fCreateBubblePositions();
        fCreateBubblesOnScene();
        fStartBubbleAnimation();
    }

    public boolean fAreAllOnPlace() {
        return
                mBubbles != null &&
                        mCounterBubblesAreOnPlace  == mBubbles.size()  &&
                        mCounterBubblesAreOnPlace  != 0;
    }

    public void fCheckBubblesOnHitting(float pX, float pY) {
        if (mBubbles == null) return;

        // Walking from the end tests the last-attached balloon first, which AndEngine draws on
        // top, and the break pops at most one balloon per tap.
        for (int i = mBubbles.size() - 1; i >= 0; i--) {
            if(mBubbles.get(i).fCheckOnHitting(pX, pY)) {
                mBubbles.get(i).fRemoveSelf();
                mBubbles.remove(i);
                break;
            }
        }
    }

    // ---------------------------------------------
    // PRIVATE METHODS
    // ---------------------------------------------

    private void fStartBubbleAnimation() {
        for (int i = 0; i < mBubbles.size(); i++) {
            mBubbles.get(i).fStartAnimation();
        }
    }

    private void fCreateBubblesTextureRegions() {
        mGITRegBalloons = new GameITextureRegionY[5];
        for (int i = 0; i < mGITRegBalloons.length; i++) {
            // Balloons 0 to 2 load at 258 by 350 and balloons 3 and 4 at 350 by 322.
            mGITRegBalloons[i] = new GameITextureRegionY(
                    "game/1/back_animation/balloons/balloon_" + i + ".png",
                    (i < 3) ? 258 : 350, (i < 3) ? 350: 322, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        }
    }

    private void fCreateBubblePositions() {
        mBubblePositions = new ArrayList<>(50);

        // Both grid steps come from the first texture's scaled size divided by the display size
        // and by 1.5; both must be positive or the loops below never end.
        float fDiameterX = (float)SizeY.getCurrentWidth(mGITRegBalloons[0].fGetTextureRegion().getWidth())/SizeY.DISPLAY_WIDTH/1.5f;
        float fDiameterY = (float)SizeY.getCurrentHeight(mGITRegBalloons[0].fGetTextureRegion().getHeight())/SizeY.DISPLAY_HEIGHT/1.5f;

        float fCurrentX = 0;
        float fStartY   = 0;
        float fCurrentY = 0;
        float fJitterRadius = 0.01f;
        // Columns run from 0 until x passes half a step beyond 1.0; for example, a step of 0.25
        // gives columns at 0, 0.25, 0.5, 0.75 and 1.0, and 1.25 stops the loop.
        while (fCurrentX < fDiameterX / 2.0f + 1.0f) {
            fCurrentY = fStartY;
            while (fCurrentY < fDiameterY / 2.0f + 1.0f) {
                mBubblePositions.add(
                        new VectorY(
                                fCurrentX + (GameActivityY.RANDOM.nextInt(3)) / 100.0f - fJitterRadius,
                                fCurrentY + (GameActivityY.RANDOM.nextInt(3)) / 100.0f - fJitterRadius));

                fCurrentY += fDiameterY;
            }
            fCurrentX += fDiameterX;

        }
    }

    private void fCreateBubblesOnScene() {
        mBubbles = new ArrayList<>(50);

        while(mBubblePositions.size() > 0) {
            // Picking a random remaining slot each time attaches the balloons in shuffled order,
            // which also sets the draw order and the order of timed popping.
            int currentIndex = GameActivityY.RANDOM.nextInt(mBubblePositions.size());

            BubbleY bubble = new BubbleY(
                    mBubblePositions.get(currentIndex).fGetX(),
                    mBubblePositions.get(currentIndex).fGetY(),
                    mGITRegBalloons[GameActivityY.RANDOM.nextInt(mGITRegBalloons.length)].fGetTextureRegion()
            );

            attachChild(bubble);
            mBubbles.add(bubble);
            mBubblePositions.remove(currentIndex);
        }
    }

    // ---------------------------------------------
    // BUBBLEY INNER CLASS
    // ---------------------------------------------

    private class BubbleY extends GameSpriteY {
        /**
         * Scale pulse kinds: ANI_UP grows to 1.03 and back to 1.0, while ANI_DOWN shrinks to 0.97
         * and back to 1.0.
         */
        public static final int ANI_UP = 0;
        public static final int ANI_DOWN = 1;

        protected float mTimeToAnimationX;
        protected float mTimeToAnimationY;
        protected float mSpeedScaleX;
        protected float mSpeedScaleY;
        protected int   mCurrentAnimationX;
        protected int   mCurrentAnimationY;

        private float mSpeedYMoving;
        private float mStartPositionX;
        private float mStartPositionY;
        /**
         * Starts true so a balloon stays still until fStartAnimation is called.
         */
        private boolean mIsAlreadyOnPosition = true;


        public BubbleY(float pX, float pY, ITextureRegion pTextureRegion) {
            super(pX, pY, pTextureRegion);

            fSetSize(fGetWidth(), fGetHeight());

            fSetPosition();
        }

        @Override
        protected void onManagedUpdate(float pSecondsElapsed) {
            // animation
            fUpdateTaskScaleX(pSecondsElapsed);
            fUpdateTaskScaleY(pSecondsElapsed);
            // moving
            if(!mIsAlreadyOnPosition){
                fUpdateTaskForMoving(pSecondsElapsed);
            }

            super.onManagedUpdate(pSecondsElapsed);
        }

        public void fRemoveSelf() {
            // nextInt(5) gives 0–4, so the first pop sound plays for 0, 2 and 4 (3 in 5) and the
            // second plays otherwise.
            SoundY.SELF.fPlay((GameActivityY.RANDOM.nextInt(5)%2 == 0) ? SoundY.S_BALLOON_POP : SoundY.S_BALLOON_POP_2);

            // A zero size hides the balloon at once and makes fCheckOnHitting fail, since no point
            // can be both above and below its x.
            fSetSize(0.0f, 0.0f);
            // This is paired with the caller's removal from mBubbles, so the counter keeps pace
            // with the list size.
            AnimationEndScene.this.mCounterBubblesAreOnPlace--;
            // The detach is queued onto the engine's update thread rather than done inside this
            // call.
            GameActivityY.SELF.runOnUpdateThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            BubbleY.this.detachSelf();
                        }
                    }
            );
        }

        public void fStartAnimation() {
            mIsAlreadyOnPosition = false;
        }

        private void fSetPosition() {
            mStartPositionX = fGetX();
            mStartPositionY = fGetY();

            // The target slot is saved first and the balloon is then shifted one display height
            // along y, from where fUpdateTaskForMoving brings it back.
            fSetY(fGetY() + SizeY.DISPLAY_HEIGHT);

            // Rise speed is 450 to 649 units per second.
            mSpeedYMoving = GameActivityY.RANDOM.nextInt(200) + 450;
        }

        public boolean fCheckOnHitting(float pX, float pY) {
            // The hit box is centred on fGetX/fGetY and uses strict bounds, so a tap exactly on an
            // edge misses.
            return
                    pX > fGetX() - fGetWidth() / 2.0f &&
                            pX < fGetX() + fGetWidth() / 2.0f &&

                            pY > fGetY() - fGetHeight() / 2.0f &&
                            pY < fGetY() + fGetHeight() / 2.0f;
        }


        protected void fUpdateTaskForMoving(float pSecondsElapsed) {
            float fTempY = fGetY() - mSpeedYMoving * pSecondsElapsed;

            // Example: 10 units from the target at speed 500 and a 0.016 s frame moves 8 units; on
            // the next frame it would overshoot, so it is clamped to the target instead.
            if(fTempY > mStartPositionY) {
                fSetY(fTempY);
            } else {
                fSetY(mStartPositionY);

                mIsAlreadyOnPosition = true;
                // Each balloon adds to the counter once, since mIsAlreadyOnPosition stops further
                // calls.
                AnimationEndScene.this.mCounterBubblesAreOnPlace++;
                if (AnimationEndScene.this.fAreAllOnPlace()) {
                    AnimationEndScene.this.mTimeForRemoving = 4.0f;
                    AnimationEndScene.this.mAnimationIsCreated = true;

                    // The last balloon to arrive arms the popping and reloads the game scene
                    // underneath.
                    AnimationEndScene.this.mSceneGameY.fReloadScene(SceneGameY.RELOAD_NEXT_GAME);
                }
            }
        }

        protected void fUpdateTaskScaleX(float pSecondsElapsed) {
            mTimeToAnimationX -= pSecondsElapsed;
            // Waits out the random delay, then runs one pulse: it moves away from 1.0 until the
            // 1.03 or 0.97 limit, flips the speed sign, returns to exactly 1.0, and then picks a
            // new pulse.
            if(mTimeToAnimationX < 0.0f) {
                switch (mCurrentAnimationX) {
                    case ANI_UP:
                        float fTempXUp = getScaleX() + mSpeedScaleX * pSecondsElapsed;
                        if(mSpeedScaleX > 0.0f) {
                            // At 0.1 per second, growing from 1.0 to 1.03 takes about 0.3 s, and
                            // the return takes the same.
                            if(fTempXUp < 1.03f) {
                                setScaleX(fTempXUp);
                            } else {
                                setScaleX(1.03f);

                                mSpeedScaleX *= -1.0f;
                            }
                        } else {
                            if(fTempXUp > 1.0f) {
                                setScaleX(fTempXUp);
                            } else {
                                setScaleX(1.0f);
                                fSetDataForTaskX();
                            }
                        }
                        break;

                    case ANI_DOWN:
                        float fTempXDown = getScaleX() + mSpeedScaleX * pSecondsElapsed;
                        if(mSpeedScaleX < 0.0f) {
                            if(fTempXDown > 0.97f) {
                                setScaleX(fTempXDown);
                            } else {
                                setScaleX(0.97f);

                                mSpeedScaleX *= -1.0f;
                            }
                        } else {
                            if(fTempXDown < 1.0f) {
                                setScaleX(fTempXDown);
                            } else {
                                setScaleX(1.0f);
                                fSetDataForTaskX();
                            }
                        }
                        break;
                }
            }
        }

        /**
         * Works the same as fUpdateTaskScaleX but with its own timer and speed, so width and
         * height pulse independently.
         */
        protected void fUpdateTaskScaleY(float pSecondsElapsed) {
            mTimeToAnimationY -= pSecondsElapsed;
            if(mTimeToAnimationY < 0.0f) {
                switch (mCurrentAnimationY) {
                    case ANI_UP:
                        float fTempYUp = getScaleY() + mSpeedScaleY * pSecondsElapsed;
                        if(mSpeedScaleY > 0.0f) {
                            if(fTempYUp < 1.03f) {
                                setScaleY(fTempYUp);
                            } else {
                                setScaleY(1.03f);

                                mSpeedScaleY *= -1.0f;
                            }
                        } else {
                            if(fTempYUp > 1.0f) {
                                setScaleY(fTempYUp);
                            } else {
                                setScaleY(1.0f);
                                fSetDataForTaskY();
                            }
                        }
                        break;

                    case ANI_DOWN:
                        float fTempYDown = getScaleY() + mSpeedScaleY * pSecondsElapsed;
                        if(mSpeedScaleY < 0.0f) {
                            if(fTempYDown > 0.97f) {
                                setScaleY(fTempYDown);
                            } else {
                                setScaleY(0.97f);

                                mSpeedScaleY *= -1.0f;
                            }
                        } else {
                            if(fTempYDown < 1.0f) {
                                setScaleY(fTempYDown);
                            } else {
                                setScaleY(1.0f);
                                fSetDataForTaskY();
                            }
                        }
                        break;
                }
            }
        }

        protected void fSetDataForTaskX() {
            // The delay is 0.0 to 3.9 s in steps of 0.1.
            mTimeToAnimationX = GameActivityY.RANDOM.nextInt(40)/10.0f;
            mCurrentAnimationX = GameActivityY.RANDOM.nextInt(2);
            int signSubX = ((mCurrentAnimationX == ANI_UP) ? 1 : -1);
            // The size of the speed is 2/30 or 3/30 of a scale unit per second, signed so the
            // first phase moves away from 1.0.
            mSpeedScaleX = ((GameActivityY.RANDOM.nextInt(2) + 2)/30.0f)*signSubX;
        }

        protected void fSetDataForTaskY() {
            mTimeToAnimationY = GameActivityY.RANDOM.nextInt(40)/10.0f;
            mCurrentAnimationY = GameActivityY.RANDOM.nextInt(2);
            int signSubY = ((mCurrentAnimationY == ANI_UP) ? 1 : -1);
            mSpeedScaleY = ((GameActivityY.RANDOM.nextInt(2) + 2)/30.0f)*signSubY;
        }
    }

    /**
     * Holds a fixed x/y pair for one grid slot; the outer class can call the private getters
     * because it is nested.
     */
    private class VectorY {
        private float mX;
        private float mY;

        public VectorY (float xP, float yP) {
            mX = xP;
            mY = yP;
        }

        private float fGetX() {
            return mX;
        }

        private float fGetY() {
            return mY;
        }
    }
}
