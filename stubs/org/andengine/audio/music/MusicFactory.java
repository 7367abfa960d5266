/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

public class MusicFactory
{
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath)
	{
		sAssetBasePath = pAssetBasePath;
	}

	/** @throws IOException when the asset is missing. */
	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath)
			throws IOException
	{
		return new Music(BaseAudioEntity.checkAsset(pContext, sAssetBasePath + pAssetPath));
	}
}
