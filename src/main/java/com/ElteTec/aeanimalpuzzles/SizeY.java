/*
 * Holds the display size in pixels and turns sizes drawn for an 800-pixel-high layout, or screen
 * fractions, into pixels. init must run first, since every field starts at zero.
 */
package com.ElteTec.aeanimalpuzzles;

import android.util.DisplayMetrics;

public class SizeY
{
	public static int        DISPLAY_WIDTH;
	public static int        DISPLAY_HEIGHT;
	public static float      indexScale;
	
	
	public static int getCurrentWidth(float _bitmapWidth)  // for pixels
	{
		return (int)(indexScale*_bitmapWidth);
	}
	
	public static int getCurrentHeight(float _bitmapHeight)  // for pixels
	{
		return (int)(indexScale*_bitmapHeight);
	}
	
	public static int getCurrentPositionX(float _x)  // for pixels
	{
		// _x is a fraction of screen width, e.g. 0.5 on a 1280-wide display gives 640.
		return (int)(DISPLAY_WIDTH*_x);
	}
	
	public static int getCurrentPositionY(float _y) // for pixels
	{
		return (int)(DISPLAY_HEIGHT*_y);
	}
	
	
	public static void init(GameActivityY _gameActivityY)
	{
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		_gameActivityY
			.getWindowManager()
			.getDefaultDisplay()
			.getMetrics(displayMetrics);
		DISPLAY_WIDTH = displayMetrics.widthPixels;
		DISPLAY_HEIGHT = displayMetrics.heightPixels;
		
		// Example: a 1600-high display gives 2.0, so a 100-pixel bitmap width becomes 200.
		indexScale = DISPLAY_HEIGHT/800f;
	}
}
