/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;

/**
 * onCreate builds the engine and the game view. On the first onResume, where a device would create
 * the GL surface, the game is created: resources, scene (then shown), populate, each once the
 * previous one says it has finished; then the game resumes. Later resumes and pauses resume and
 * pause the game.
 */
public abstract class BaseGameActivity extends Activity
{
	public interface OnCreateResourcesCallback { void onCreateResourcesFinished(); }
	public interface OnCreateSceneCallback { void onCreateSceneFinished(Scene pScene); }
	public interface OnPopulateSceneCallback { void onPopulateSceneFinished(); }

	private interface Step { void run() throws Exception; }

	private Engine mEngine;
	private boolean mGameCreationStarted;
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;

	public Engine onCreateEngine(EngineOptions pEngineOptions)
	{
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);

		if(engineOptions.isFullscreen())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if(engineOptions.getScreenOrientation() == ScreenOrientation.LANDSCAPE_FIXED)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		if(engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON)
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A plain View that draws nothing, unlike AndEngine's RenderSurfaceView, which renders the
		// engine's scene with OpenGL; here it only passes each touch event to the engine.
		setContentView(new View(this)
		{
			@Override
			public boolean onTouchEvent(MotionEvent pEvent)
			{
				return mEngine.onTouch(this, pEvent);
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if(!mGameCreationStarted)
		{
			mGameCreationStarted = true;
			fRun(() -> onCreateResources(() ->
				fRun(() -> onCreateScene(pScene -> {
					mEngine.setScene(pScene);
					fRun(() -> onPopulateScene(pScene, () -> {
						mGameCreated = true;
						onResumeGame();
					}));
				}))));
		}
		else if(mGameCreated)
			onResumeGame();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(mGameCreated)
			onPauseGame();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mEngine.stop();
	}

	public synchronized void onResumeGame()
	{
		mEngine.start();
	}

	public synchronized void onPauseGame()
	{
		mEngine.stop();
	}

	public Engine getEngine() { return mEngine; }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
	public MusicManager getMusicManager() { return mEngine.getMusicManager(); }

	public void runOnUpdateThread(Runnable pRunnable)
	{
		mEngine.runOnUpdateThread(pRunnable);
	}

	private static void fRun(Step pStep)
	{
		try
		{
			pStep.run();
		}
		catch(RuntimeException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
