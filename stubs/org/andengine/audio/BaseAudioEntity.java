/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.audio;

import java.io.IOException;

import android.content.Context;
import android.util.Log;

/**
 * There is no speaker here: a sound or music keeps its state and says in the log (tag "AndEngine")
 * what plays, pauses, resumes and stops.
 */
public abstract class BaseAudioEntity
{
	public static final String TAG = "AndEngine";

	private enum State { STOPPED, PLAYING, PAUSED }

	private final String mAssetPath;
	private State mState = State.STOPPED;

	protected BaseAudioEntity(String pAssetPath)
	{
		mAssetPath = pAssetPath;
	}

	/** Opens the asset, so a missing one throws as a real load does. */
	public static String checkAsset(Context pContext, String pAssetPath) throws IOException
	{
		pContext.getAssets().open(pAssetPath).close();
		return pAssetPath;
	}

	private void fSetState(State pState, String pWhat)
	{
		mState = pState;
		Log.i(TAG, pWhat + " " + mAssetPath);
	}

	public boolean isPlaying()
	{
		return mState == State.PLAYING;
	}

	public void play()
	{
		fSetState(State.PLAYING, "play");
	}

	public void pause()
	{
		if(mState == State.PLAYING)
			fSetState(State.PAUSED, "pause");
	}

	public void resume()
	{
		if(mState == State.PAUSED)
			fSetState(State.PLAYING, "resume");
	}

	public void stop()
	{
		if(mState != State.STOPPED)
			fSetState(State.STOPPED, "stop");
	}
}
