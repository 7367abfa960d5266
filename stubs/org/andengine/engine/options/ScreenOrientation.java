/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine.options;

public enum ScreenOrientation
{
	LANDSCAPE_FIXED
}
