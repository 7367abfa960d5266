/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.input.touch;

/** A touch in camera units (top-left origin). */
public class TouchEvent
{
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY)
	{
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction() { return mAction; }
	public float getX() { return mX; }
	public float getY() { return mY; }
}
