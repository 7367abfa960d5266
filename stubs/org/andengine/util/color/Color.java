/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.util.color;

public class Color
{
	public static final Color WHITE = new Color(1, 1, 1);

	private final float mRed, mGreen, mBlue;

	public Color(float pRed, float pGreen, float pBlue)
	{
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public String toString()
	{
		return "Color(" + mRed + ", " + mGreen + ", " + mBlue + ")";
	}
}
