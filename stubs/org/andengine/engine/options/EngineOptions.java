/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions
{
	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private WakeLockOptions mWakeLockOptions;

	/**
	 * This stub drops pResolutionPolicy, unlike AndEngine's EngineOptions, which keeps it and
	 * returns it from getResolutionPolicy.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
	                     RatioResolutionPolicy pResolutionPolicy, Camera pCamera)
	{
		mFullscreen = pFullscreen;
		mScreenOrientation = pScreenOrientation;
		mCamera = pCamera;
	}

	public boolean isFullscreen() { return mFullscreen; }
	public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }

	public WakeLockOptions getWakeLockOptions() { return mWakeLockOptions; }
	public void setWakeLockOptions(WakeLockOptions pWakeLockOptions) { mWakeLockOptions = pWakeLockOptions; }
}
