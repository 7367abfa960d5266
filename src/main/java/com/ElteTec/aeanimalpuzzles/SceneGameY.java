/*
 * Runs one puzzle round. It picks three distinct item numbers, spaces matching field outlines
 * across the screen and stacks panel pieces in a column at the right. Touch lets a piece be
 * dragged onto its outline: a correct drop locks and counts the piece, while any other drop sends
 * it sliding back. After three correct drops the items rock and a win sound plays, and once the
 * countdown in onManagedUpdate runs out the end-scene animation is created. fReloadScene tears
 * down the sprites on the update thread and builds the next background's layout.
 */
package com.ElteTec.aeanimalpuzzles;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class SceneGameY extends Scene {

    /**
     * Last constructed instance; SceneManagerY reloads the round through it.
     */
    public static SceneGameY SELF;

    public static final int RELOAD_NEW_GAME = 0;
    public static final int RELOAD_NEXT_GAME = 1;

    /**
     * Background index, advanced before each layout; it also selects textures, and modulo 4 it
     * selects the animal sound set.
     */
    public static int NUM_SCENE = 0;
    public static final int NUM_ITEMS_ON_SCENE = 3;
    public static int NUM_SCENE_FOR_INTER = 0;

    /**
     * While true, touches are ignored and onManagedUpdate counts mTimeAnimation down, starting
     * from the 2 s that fReloadScene sets.
     */
    private boolean mAnimationIsGoing;
    private GameEntityY mParentOfGameScene;
    private GameEntityY mParentOfPanelItems;

    private GameSpriteY mBackground;
    private FieldItemY[] mFieldItems;
    private PanelItemY[] mPanelItems;
    private AnimationEndScene mAnimationEndSceneFirst;
    private FieldItemY mFieldItemYClicked;
    private PanelItemY mPanelItemClicked;
    private int mCounterAllInPlace = 0;
    private List<Integer> mNumsOfItems;
    private AnimationStarsY mAnimationStarsY;
    private float mTimeAnimation;

    /**
     * Width factor of at most 1, read by PanelItemY.fSetSize; fCreateSprites recomputes it before
     * any items are built.
     */
    public static float mFieldKoef = 1;

    /**
     * The scene parent must exist before the sprites attach to it, and the animation layers are
     * attached after it so they draw over the puzzle.
     */
    public SceneGameY() {
        SELF = this;
        fCreateParentOfScene();
        fSetNextNumScene();
        fCreateSprites();
        fCreateAnimationForScene();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // A down event grabs a piece, or hits bubbles once the end scene reports everything in
        // place; a move drags the grabbed piece; an up drops it.
        if (!mAnimationIsGoing) {
            switch (pSceneTouchEvent.getAction()) {
                case TouchEvent.ACTION_DOWN:
                    if (!mAnimationEndSceneFirst.fAreAllOnPlace())
                        fCheckPanelItemsOnHitting(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    else
                        mAnimationEndSceneFirst.fCheckBubblesOnHitting(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    break;

                case TouchEvent.ACTION_UP:
                    if (mPanelItemClicked != null) {
                        fPanelItemPutOff(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    }
                    break;

                case TouchEvent.ACTION_MOVE:
                    if (mPanelItemClicked != null) {
                        mPanelItemClicked.fMoveItem(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                    }
                    break;
            }
        }

        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mAnimationIsGoing) {
            mTimeAnimation -= pSecondsElapsed;
            if (mTimeAnimation < 0) {
                mAnimationIsGoing = false;
                mAnimationEndSceneFirst.fCreateAnimation();
            }
        }

        super.onManagedUpdate(pSecondsElapsed);
    }

    private void fCreateParentOfScene() {
        mParentOfGameScene = new GameEntityY();
        attachChild(mParentOfGameScene);
    }

    private void fCreateAnimationForScene() {

        mAnimationStarsY = new AnimationStarsY();
        attachChild(mAnimationStarsY);

        mAnimationEndSceneFirst = new AnimationEndScene(this);
        attachChild(mAnimationEndSceneFirst);
    }

    public void fReloadScene(final int pTypeOfReload) {
        // Posted to the engine update thread so that detaching and rebuilding entities happens
        // between frame updates.
        GameActivityY.SELF.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                mCounterAllInPlace = 0;
                mAnimationIsGoing = false;
                mTimeAnimation = 2f;

                mBackground.detachSelf();

                for (int i = 0; i < mPanelItems.length; i++)
                    mPanelItems[i].detachSelf();

                for (int i = 0; i < mFieldItems.length; i++)
                    mFieldItems[i].detachSelf();

                // A next-game reload leaves the stars and the end scene as they are; only a new
                // game clears the stars and resets the end scene.
                if (pTypeOfReload == RELOAD_NEW_GAME) {
                    if (mAnimationStarsY != null)
                        mAnimationStarsY.detachChildren();
                    if (mAnimationEndSceneFirst != null)
                        mAnimationEndSceneFirst.fOnStart();
                }

                fSetNextNumScene();
                fCreateSprites();
            }
        });
    }

    private void fSetNextNumScene() {
        ++NUM_SCENE;

        // Wraps after 7, cycling through eight backgrounds 0 to 7.
        if (NUM_SCENE > 7) NUM_SCENE = 0;
    }

    /**
     * The grabbed piece gets the highest index (length - 1) and the others get 0, 1 in order, then
     * sorting puts the grabbed piece on top; grabbing item 0 of 3 gives z values 2, 0, 1.
     */
    private void fSetZIndexForPanelItems(int topItem) {
        int zInd = 0;
        for (int i = 0; i < mPanelItems.length; i++) {
            if (i != topItem) {
                mPanelItems[i].setZIndex(zInd);
                zInd++;

            } else mPanelItems[i].setZIndex(mPanelItems.length - 1);
        }

        mParentOfPanelItems.sortChildren();
    }

    private void fCheckPanelItemsOnHitting(float pX, float pY) {
        for (int i = 0; i < mPanelItems.length; i++) {

            // The hit test runs first, so a disclosed piece still has its grab offset updated but
            // is skipped; the first undisclosed hit in array order wins.
            if (mPanelItems[i].fCheckOnHitting(pX, pY) && !mPanelItems[i].fGetIsDisclosed()) {

                fSetZIndexForPanelItems(i);
                mPanelItemClicked = mPanelItems[i];
                SoundY.SELF.fPlaySoundAnimal(NUM_SCENE % 4, mPanelItemClicked.fGetNumItem());
                // The piece goes back to full size while dragged, and setting the on-start flag
                // halts any return slide in progress so the finger takes over.
                mPanelItemClicked.setScale(1);
                mPanelItemClicked.fSetIsOnStartPosition(true);
                break;
            }
        }
    }

    private FieldItemY fCheckFieldItemsOnHitting(float pX, float pY) {

        for (int i = 0; i < mFieldItems.length; i++) {

            if (mFieldItems[i].fCheckOnHitting(pX, pY)) {
                return mFieldItems[i];
            }
        }
        return null;
    }

    private void fPanelItemPutOff(float pX, float pY) {

        mFieldItemYClicked = fCheckFieldItemsOnHitting(pX, pY);

        // The match is by item number, and the drop point tested is the finger position, not the
        // piece centre.
        if (mFieldItemYClicked != null && mFieldItemYClicked.fGetNumItem() == mPanelItemClicked.fGetNumItem()) {

            // fSetX and fSetY leave the stored start position unchanged, so the placed piece is
            // never pulled back.
            mPanelItemClicked.fSetX(mFieldItemYClicked.getX());
            mPanelItemClicked.fSetY(mFieldItemYClicked.getY());
            mPanelItemClicked.fSetIsDisclosed(true);
            mAnimationStarsY.fCreateAnimation(mFieldItemYClicked.fGetX(), mFieldItemYClicked.fGetY());
            SoundY.SELF.fPlay(SoundY.S_RIGHT);
            mPanelItemClicked = null;
            mFieldItemYClicked = null;
            mCounterAllInPlace++;

            // Three correct drops finish the round; the counter is reset here and in fReloadScene.
            if (mCounterAllInPlace == NUM_ITEMS_ON_SCENE) {
                mCounterAllInPlace = 0;
                mAnimationIsGoing = true;
                SoundY.SELF.fPlay(SoundY.S_WIN);

                for (int i = 0; i < NUM_ITEMS_ON_SCENE; i++) {
                    mPanelItems[i].fStartRotation(i);
                    mFieldItems[i].fStartRotation(i);
                }
            }

        } else {
            // Dropping on the wrong outline plays the error sound; dropping anywhere else returns
            // the piece silently.
            if (mFieldItemYClicked != null){
                SoundY.SELF.fPlay(SoundY.S_NO);
            }

            // The speed has to be set before the flag is cleared, because the next update starts
            // the slide with it.
            mPanelItemClicked.fSetSpeed();
            mPanelItemClicked.fSetIsOnStartPosition(false);
            mPanelItemClicked = null;
            mFieldItemYClicked = null;
        }
    }

    private void fCreateSprites() {
        fCreateBackGround();
        mNumsOfItems = fCreateNumbersOfItems();
        mFieldKoef = fGetFieldKoef();
        fCreateFieldItems();
        fCreatePanelItems();
    }

    /**
     * Draws numbers until three distinct ones exist, so NUM_ITEMS_FOR_PLACE must be at least three
     * for the loop to end.
     */
    private List<Integer> fCreateNumbersOfItems() {
        List<Integer> nums = new ArrayList<>();
        while (nums.size() < NUM_ITEMS_ON_SCENE) {
            int num = GameActivityY.RANDOM.nextInt(SeasonTextureRegionY.NUM_ITEMS_FOR_PLACE);
            if (!nums.contains(num))
                nums.add(num);
        }

        return nums;
    }


    /**
     * Compares the summed scaled widths of the three outline textures with the screen width left
     * after a 290-unit strip. If they don't fit, it returns the ratio minus 0.03, otherwise 1; for
     * example, 900 free for 1000 of items gives 0.87.
     */
    private float fGetFieldKoef() {
        float totalItemsWidthOnField = 0;

        for (int i = 0; i < mNumsOfItems.size(); i++) {
            float defaultWidth = TextureRegionGameManagerY.SELF.fGetItemBack(NUM_SCENE, mNumsOfItems.get(i)).getWidth();
            totalItemsWidthOnField += SizeY.getCurrentWidth(defaultWidth);
        }

        float restWidthOnField = SizeY.DISPLAY_WIDTH - SizeY.getCurrentWidth(290);

        return restWidthOnField < totalItemsWidthOnField
                ? restWidthOnField / totalItemsWidthOnField - 0.03f : 1;
    }

    private void fCreateBackGround() {
        mBackground = new GameSpriteY(0.5f, 0.5f, TextureRegionGameManagerY.SELF.fGetBack(NUM_SCENE));
        mParentOfGameScene.attachChild(mBackground);

        // Moves the background left by half the amount its width exceeds the display width.
        float delta = (mBackground.fGetWidth() - SizeY.DISPLAY_WIDTH) / 2;
        mBackground.setX(mBackground.getX() - delta);
    }

    private void fCreatePanelItems() {

        mParentOfPanelItems = new GameEntityY();
        mParentOfGameScene.attachChild(mParentOfPanelItems);

        float totalHeight = 0;
        mPanelItems = new PanelItemY[NUM_ITEMS_ON_SCENE];

        for (int i = 0; i < mNumsOfItems.size(); i++) {
            int numItem = mNumsOfItems.get(i);

            mPanelItems[i] = new PanelItemY(
                    TextureRegionGameManagerY.SELF.fGetItemFront(NUM_SCENE, numItem), numItem);
            mParentOfPanelItems.attachChild(mPanelItems[i]);

            totalHeight += mPanelItems[i].fGetScaledHeight();
        }

        // A tenth of the free vertical space is used as the gap, and the first item starts one gap
        // from the edge; with a height of 800 and items totalling 500, the gaps are 30.
        float spaceHeigh = (SizeY.DISPLAY_HEIGHT - totalHeight) / 10f;
        float currentYPosition = spaceHeigh;
        // The column is centred half a 270-unit strip in from the right edge of the display.
        float currentXPosition = SizeY.DISPLAY_WIDTH - SizeY.getCurrentWidth(270) / 2;

        for (int i = 0; i < NUM_ITEMS_ON_SCENE; i++) {
            float itemHeight = mPanelItems[i].fGetScaledHeight();

            // fSetXY also stores this point as the target that return slides go back to.
            mPanelItems[i].fSetXY(currentXPosition, currentYPosition + itemHeight / 2);
            currentYPosition += spaceHeigh + itemHeight;
        }
    }

    private void fCreateFieldItems() {

        mFieldItems = new FieldItemY[NUM_ITEMS_ON_SCENE];
        float totalWidth = 0;

        // Outlines zig-zag: on even scenes items 0 and 2 get y 0.34 and item 1 gets 0.58, and odd
        // scenes swap these.
        float y = 0.46f;
        float delta;
        if (NUM_SCENE % 2 == 0) delta = 0.12f;
        else delta = -0.12f;

        for (int i = 0; i < NUM_ITEMS_ON_SCENE; i++) {

            float yPos = i % 2 == 0 ? y - delta : y + delta;

            int numItem = mNumsOfItems.get(i);
            mFieldItems[i] = new FieldItemY(0, yPos,
                    TextureRegionGameManagerY.SELF.fGetItemBack(NUM_SCENE, numItem), numItem);
            mParentOfGameScene.attachChild(mFieldItems[i]);

            totalWidth += mFieldItems[i].fGetWidth();
        }

        // The width left after the items and a 290-unit strip is split into four equal gaps for
        // three items, and the first item starts one gap in.
        float spaceWidth = (SizeY.DISPLAY_WIDTH - totalWidth - SizeY.getCurrentWidth(290)) / (NUM_ITEMS_ON_SCENE + 1);
        float currentXPosition = spaceWidth;

        for (int i = 0; i < NUM_ITEMS_ON_SCENE; i++) {
            float itemWidth = mFieldItems[i].fGetWidth();
            mFieldItems[i].fSetX(currentXPosition + itemWidth / 2);
            currentXPosition += spaceWidth + itemWidth;
        }
    }
}
