/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy
{
	/** No surface to fit here: the camera is the display's size. */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio)
	{
	}
}
