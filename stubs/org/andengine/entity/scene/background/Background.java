/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background
{
	private final Color mColor;

	public Background(Color pColor)
	{
		mColor = pColor;
	}

	public Color getColor() { return mColor; }
}
