/*
 * An AndEngine activity that creates the fixed-landscape engine, the camera, a shared Random and
 * looping background music. It then shows ScenePreloadY and creates SceneManagerY. It exposes
 * itself, the camera, the engine and the Random through static fields that other classes read.
 * Those fields are usable only after onCreate, onCreateEngineOptions and onCreateEngine have run.
 * Pausing and resuming the game pause and resume the music and SoundY. The back key either leaves
 * the game scene or ends the process. All ad SDK calls are posted to the UI thread.
 */
package com.ElteTec.aeanimalpuzzles;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.BaseGameActivity;

import set.YSDK;

public class GameActivityY extends BaseGameActivity
{
	/**
	 * Set in onCreate. The texture and sprite classes read it for the texture manager and assets.
	 */
	public static GameActivityY SELF;
	/**
	 * Stays 0 until the runnable posted by fCreateAdmob has run on the UI thread.
	 */
	public int BANNER_HEIGHT_PX;
	public static Camera CAMERA;
	public static Engine ENGINE;
	public static Random RANDOM;

	public YSDK		mYovoSDK;
	private FirebaseAnalytics mFirebaseAnalytics;

	public Music mMusic;

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		SELF = this;

		// Obtain the FirebaseAnalytics instance
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// Must run first, because the camera and the resolution policy below read DISPLAY_WIDTH
		// and DISPLAY_HEIGHT.
		SizeY.init(this);

		CAMERA = new Camera(
				0,
				0,
				SizeY.DISPLAY_WIDTH,
				SizeY.DISPLAY_HEIGHT
		);

		// Created here, before any scene or sprite that draws random values is built.
		RANDOM = new Random();

		// The first argument requests fullscreen. RatioResolutionPolicy keeps the display's aspect
		// ratio when the view is fitted to the screen.
		final EngineOptions engineOptions = new EngineOptions
				(
						true,
						ScreenOrientation.LANDSCAPE_FIXED,
						new RatioResolutionPolicy(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT),
						CAMERA
				);

		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources
			(
					OnCreateResourcesCallback pOnCreateResourcesCallback
			)
			throws Exception
	{
		new SoundY();

		MusicFactory.setAssetBasePath("sfx/");

		try
		{
			// If loading fails, the exception is printed and mMusic stays null. The pause and
			// resume paths check for that.
			mMusic = MusicFactory.createMusicFromAsset(
					GameActivityY.this.getMusicManager(),
					this,
					"bg.mp3"
			);

			mMusic.setLooping(true);
			mMusic.setVolume(0.5F);
		}
		catch(final IOException e)
		{
			e.printStackTrace();
		}

		// Set before the callback, so later asset lookups in the texture classes resolve under
		// gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions)
	{
		// Caps updates at 80 frames per second.
		ENGINE = new LimitedFPSEngine(pEngineOptions, 80);
		return ENGINE;
	}

	@Override
	public void onCreateScene
			(
					final OnCreateSceneCallback pOnCreateSceneCallback
			)
			throws Exception
	{
		pOnCreateSceneCallback.onCreateSceneFinished(new ScenePreloadY());
	}

	@Override
	public void onPopulateScene
			(
					final Scene pScene,
					final OnPopulateSceneCallback pOnPopulateSceneCallback
			)
			throws Exception
	{
		// Created only after the preload scene has been handed to the engine.
		new SceneManagerY();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public synchronized void onResumeGame()
	{
		// The engine may not exist yet when this is called, so resuming is skipped.
		if(this.getEngine() == null)
			return;

		super.onResumeGame();

		// Music restarts only if it exists, is not already playing, and SoundY reports sound
		// turned on.
		if(mMusic != null)
		{
			if(mMusic.isPlaying() == false)
			{
				if(SoundY.SELF != null)
				{
					if(SoundY.SELF.fGetSoundTurnedOn())
						mMusic.play();
				}
			}
		}

		if(SoundY.SELF != null)
			SoundY.SELF.fResumeAll();
	}

	@Override
	public synchronized void onPauseGame()
	{
		super.onPauseGame();

		if(mMusic != null)
		{
			if(mMusic.isPlaying())
				mMusic.pause();
		}

		if(SoundY.SELF != null)
			SoundY.SELF.fPauseAll();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent)
	{
		boolean result;

		if(pKeyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is always consumed. Before resources load, it kills the process. With the scene
			// manager present, the game scene returns to the menu and any other scene kills the
			// process.
			if(SceneManagerY.mResourcesAreLoaded)
			{
				// With resources loaded but no scene manager yet, the key is consumed and nothing
				// else happens.
				if(SceneManagerY.SELF != null)
				{
					if(SoundY.SELF != null)
						SoundY.SELF.fStopAll();

					if(SceneManagerY.CURRENT_SCENE == SceneManagerY.SCENE_GAME)
					{
						SceneMenuY.SELF.fOnTurnOnScene();
					}
					else
					{
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				}
			}
			else
			{
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			result = true;
		}
		else
		{
			// Keys other than back go to the base activity.
			result = super.onKeyDown(pKeyCode, pEvent);
		}

		return result;
	}

	public int fGetAdViewHeight(){
		return BANNER_HEIGHT_PX;
	}

	/**
	 * Posts SDK creation to the UI thread. The null check makes any repeat call do nothing.
	 */
	public void fCreateAdmob()
	{
		runOnUiThread(new Runnable(){
			public void run(){
				if(mYovoSDK == null)
				{
					final String[] banner = new String[]{
							"YOUR_BANNER_AD_UNIT_ID_1",
							"YOUR_BANNER_AD_UNIT_ID_2",
							"YOUR_BANNER_AD_UNIT_ID_3"
					};

					final String[] interstitional = new String[]{
							"YOUR_INTERSTITIAL_AD_UNIT_ID_1",
							"YOUR_INTERSTITIAL_AD_UNIT_ID_2",
							"YOUR_INTERSTITIAL_AD_UNIT_ID_3"
					};

					mYovoSDK = new YSDK(GameActivityY.this, interstitional, 35, banner, 1);
					BANNER_HEIGHT_PX = mYovoSDK.fGetBannerHeight();
				}
			}
		});
	}

	public void fShowInterstitional()
	{
		runOnUiThread(new Runnable(){
			public void run(){
				// The state is set to IS_WAITED before fShowInter runs. Without an SDK it is set
				// straight to IS_DONE.
				if(mYovoSDK != null)
				{
					YSDK.setInterState(YSDK.IS_WAITED);
					mYovoSDK.fShowInter();
				}
				else
					YSDK.setInterState(YSDK.IS_DONE);
			}
		});
	}

	public void fShowAdView(final boolean pShow)
	{
		runOnUiThread(new Runnable(){
			public void run(){
				// Does nothing until the SDK has been created.
				if(mYovoSDK != null)
					mYovoSDK.fShowAdView(pShow);
			}
		});
	}

	@Override protected void onPause(){
		super.onPause();
	}

	@Override protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The SDK is released after the base activity's destruction.
		if(mYovoSDK != null)
			mYovoSDK.fFinish();
	}
}
