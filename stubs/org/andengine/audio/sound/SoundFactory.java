/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

public class SoundFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/** @throws IOException when the asset is missing. */
	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath)
			throws IOException
	{
		return new Sound(BaseAudioEntity.checkAsset(pContext, sAssetBasePath + pAssetPath));
	}
}
