/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.opengl.util;

/** Keeps only the dither flag. */
public class GLState
{
	private boolean mDither;

	public void enableDither() { mDither = true; }
	public void disableDither() { mDither = false; }
}
