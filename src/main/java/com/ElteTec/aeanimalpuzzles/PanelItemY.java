/*
 * Draggable item piece shown at reduced scale in a side panel. A touch inside its box records the
 * finger offset, and later moves keep that offset under the finger. After a failed drop, fSetSpeed
 * aims a velocity at the stored start position, and each frame update slides the piece there while
 * shrinking its scale toward 0.6. Once the piece is placed, a separate per-frame wobble can rock
 * it between plus and minus three degrees. The start position, disclosed flag and on-start flag
 * are state driven from the scene.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.region.ITextureRegion;

public class PanelItemY extends GameSpriteY {

    /**
     * Scale applied in the constructor, which also caches the sprite size times this value, so a
     * 100 px tall texture gives a scaled height of 55.
     */
    private final float SCALE_KOEF = 0.55f;

    private float mDeltaTouchX, mDeltaTouchY;
    private float mStartXPos, mStartYPos;
    private boolean mIsDisclosed;
    /**
     * True while the piece rests at its start; false makes onManagedUpdate run the return slide
     * every frame until the piece arrives.
     */
    private boolean mIsOnStartPosition = true;
    private int mNumItem;
    private float mSpeedX, mSpeedY, mSpeedScale;

    public int fGetNumItem() {
        return mNumItem;
    }

    public boolean fGetIsDisclosed() {
        return mIsDisclosed;
    }

    public float fGetScaledHeight() {
        return mScaleHeight;
    }

    public float fGetScaledWidth() {
        return mScaleWidth;
    }

    public void fSetIsDisclosed(boolean isDisclosed) {
        mIsDisclosed = isDisclosed;
    }

    public void fSetIsOnStartPosition(boolean isOnStartPosition) {
        mIsOnStartPosition = isOnStartPosition;
    }

    /**
     * Stores the position as the start position too, so later return slides head here; fSetX and
     * fSetY alone move the piece without changing that target.
     */
    public void fSetXY(float xPos, float yPos) {
        fSetX(xPos);
        fSetY(yPos);
        fSetStartPositions(xPos, yPos);
    }

    private void fSetStartPositions(float xPos, float yPos) {
        mStartXPos = xPos;
        mStartYPos = yPos;
    }

    private static final float ROTATION_MAX_ANGLE = 3f;
    private static final int COURSE_LEFT = 0;
    private static final int COURSE_RIGHT = 1;
    private static final int SCALE_UP = 0;
    private static final int SCALE_DOWN = 1;

    private float mRotationAngle;
    private int mCurrentCourse;
    private boolean mRotationIsStarted;

    private float mScaleWidth;
    private float mScaleHeight;

    /**
     * The angle changes by 20 degrees per second and reverses once it passes 3 or -3; at 60 frames
     * per second each step is about 0.33 degrees, so one swing from -3 to 3 takes about 0.3 s.
     */
    private void fRotationTask(float pSecondsElapsed) {

        if (mCurrentCourse == COURSE_RIGHT) {
            mRotationAngle = mRotationAngle + 20f * pSecondsElapsed;
            if (mRotationAngle > ROTATION_MAX_ANGLE)
                mCurrentCourse = COURSE_LEFT;

        } else {
            mRotationAngle = mRotationAngle - 20f * pSecondsElapsed;
            if (mRotationAngle < -ROTATION_MAX_ANGLE)
                mCurrentCourse = COURSE_RIGHT;
        }
        setRotation(mRotationAngle);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The return slide runs before the wobble and before the superclass update in the same
        // frame.
        if (!mIsOnStartPosition)
            fMoveBackToStartPosition(pSecondsElapsed);

        if (mRotationIsStarted)
            fRotationTask(pSecondsElapsed);

        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void fSetSize(float width, float height) {

        super.fSetSize(
                SceneGameY.mFieldKoef * width,
                SceneGameY.mFieldKoef * height);
    }


    public PanelItemY(ITextureRegion pTextureRegion, int numItem) {
        super(pTextureRegion);

        mNumItem = numItem;
        setScale(SCALE_KOEF);

        mScaleHeight = fGetHeight() * SCALE_KOEF;
        mScaleWidth = fGetWidth() * SCALE_KOEF;
    }

    /**
     * An even num starts the swing to the left and an odd num to the right, so neighbouring items
     * rock in opposite directions; the angle continues from its current value.
     */
    public void fStartRotation(int num) {
        mCurrentCourse = num % 2 == 0 ? COURSE_LEFT : COURSE_RIGHT;
        mRotationIsStarted = true;
    }

    /**
     * Strict box test against the unscaled width and height, centred on the position; on a hit it
     * stores the offset that fMoveItem subtracts, so the grab point stays under the finger.
     */
    public boolean fCheckOnHitting(float pX, float pY) {
        boolean isHitting = false;

        if (pX > fGetX() - fGetWidth() / 2 && pX < fGetX() + fGetWidth() / 2) {
            if (pY > fGetY() - fGetHeight() / 2 && pY < fGetY() + fGetHeight() / 2) {
                isHitting = true;
                mDeltaTouchX = pX - fGetX();
                mDeltaTouchY = pY - fGetY();
            }
        }
        return isHitting;
    }

    public void fMoveItem(float pX, float pY) {
        setX(pX - mDeltaTouchX);
        setY(pY - mDeltaTouchY);
    }

    /**
     * Arrival is judged on x alone: once the next x would reach or pass the start x in the
     * direction of travel, both coordinates snap to the start and the flag is set. Scale shrinks
     * by mSpeedScale per second only while above 0.6, and is clamped at 0.6.
     */
    public void fMoveBackToStartPosition(float pSecondsElapsed) {

        float xNew = getX() + mSpeedX * pSecondsElapsed;
        if (mSpeedX >= 0) {

            if (xNew < mStartXPos) {
                setX(xNew);
                setY(getY() + mSpeedY * pSecondsElapsed);

            } else {
                setX(mStartXPos);
                setY(mStartYPos);
                mIsOnStartPosition = true;
            }
        } else {

            if (xNew > mStartXPos) {
                setX(xNew);
                setY(getY() + mSpeedY * pSecondsElapsed);

            } else {
                setX(mStartXPos);
                setY(mStartYPos);
                mIsOnStartPosition = true;
            }
        }

        if (getScaleX() > 0.6f) {
            float scale = getScaleX() - mSpeedScale * pSecondsElapsed;
            if (scale >= 0.6f) setScale(scale);
            else setScale(0.6f);
        }
    }

    /**
     * The speed points from the current position to the start and is multiplied by k = 500 /
     * larger component + 1. Example: 200 px off in x and 50 in y gives k = 3.5, speeds of 700 and
     * 175 px/s, about 0.29 s to return, and scale shrinking by 3.5 per second.
     */
    public void fSetSpeed() {
        mSpeedX = mStartXPos - getX();
        mSpeedY = mStartYPos - getY();

        float k;

        if (fGetModul(mSpeedX) > fGetModul(mSpeedY))
            k = 500f / fGetModul(mSpeedX) + 1f;
        else k = 500f / fGetModul(mSpeedY) + 1f;

        mSpeedX *= k;
        mSpeedY *= k;
        mSpeedScale = k;
    }

    private float fGetModul(float value) {
        return value < 0 ? -value : value;
    }
}
