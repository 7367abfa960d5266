/*
 * A puzzle field sprite that carries an item number, is resized by SceneGameY.mFieldKoef, and
 * tests whether a point falls inside its centred bounds. Once fStartRotation is called, it wobbles
 * back and forth each frame between about -3 and +3 degrees.
 */
package com.ElteTec.aeanimalpuzzles;

import org.andengine.opengl.texture.region.ITextureRegion;

public class FieldItemY extends GameSpriteY
{
	private static final float ROTATION_MAX_ANGLE = 3.0F;
	private static final int COURSE_LEFT = 0;
	private static final int COURSE_RIGHT = 1;

	private float mRotationAngle;
	private boolean mRotationIsStarted;
	private int mCurrentCourse;
	private int mNumItem;

	// ===========================================================
	// Constructors
	// ===========================================================

	public FieldItemY(float pX, float pY, ITextureRegion pTextureRegion,
			int numItem)
	{
		super(pX, pY, pTextureRegion);

		mNumItem = numItem;
	}

	public int fGetNumItem()
	{
		return mNumItem;
	}

	/**
	 * The angle changes at 20 degrees per second and reverses once it passes 3 degrees, so it can
	 * overshoot by one frame's step. From 0 going left, it reaches -3 after 0.15 s, and a full
	 * 6-degree swing takes 0.3 s.
	 */
	private void fRotationTask(float pSecondsElapsed)
	{
		if(mCurrentCourse == COURSE_RIGHT)
		{
			mRotationAngle += 20.0F * pSecondsElapsed;
			if(mRotationAngle > ROTATION_MAX_ANGLE)
				mCurrentCourse = COURSE_LEFT;
		}
		else
		{
			mRotationAngle -= 20.0F * pSecondsElapsed;
			if(mRotationAngle < -ROTATION_MAX_ANGLE)
				mCurrentCourse = COURSE_RIGHT;
		}

		setRotation(mRotationAngle);
	}

	@Override
	public void fSetSize(float pWidth, float pHeight)
	{
		// The GameSpriteY constructor also reaches this method through fSetSettings. The factor is
		// therefore read and applied at creation as well as on later resizes.
		super.fSetSize(pWidth * SceneGameY.mFieldKoef,
				pHeight * SceneGameY.mFieldKoef);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		if(mRotationIsStarted)
			fRotationTask(pSecondsElapsed);

		super.onManagedUpdate(pSecondsElapsed);
	}

	public void fStartRotation(int num)
	{
		// An even num starts the swing leftwards, with the angle falling, and an odd num starts it
		// rightwards. The angle is not reset, so a restart continues from the current angle.
		mCurrentCourse = num % 2 == 0 ? COURSE_LEFT : COURSE_RIGHT;
		mRotationIsStarted = true;
	}

	public boolean fCheckOnHitting(float pX, float pY)
	{
		// The bounds are centred on the entity's position because fSetSize offsets the sprite by
		// half its size. The comparisons are strict, so a point exactly on an edge is a miss.
		return pX > getX() - fGetWidth() / 2 &&
				pX < getX() + fGetWidth() / 2 &&
				pY > getY() - fGetHeight() / 2 &&
				pY < getY() + fGetHeight() / 2;
	}

}
