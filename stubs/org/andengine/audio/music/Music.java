/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity
{
	private boolean mLooping;
	private float mVolume = 1;

	Music(String pAssetPath)
	{
		super(pAssetPath);
	}

	public boolean isLooping() { return mLooping; }
	public void setLooping(boolean pLooping) { mLooping = pLooping; }

	public float getVolume() { return mVolume; }
	public void setVolume(float pVolume) { mVolume = pVolume; }
}
