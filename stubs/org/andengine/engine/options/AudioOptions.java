/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine.options;

public class AudioOptions
{
	private boolean mNeedsMusic, mNeedsSound;

	public void setNeedsMusic(boolean pNeedsMusic) { mNeedsMusic = pNeedsMusic; }

	public void setNeedsSound(boolean pNeedsSound) { mNeedsSound = pNeedsSound; }
}
