/*
 * Stand-in for AndEngine (no registry serves it): the members this project calls, written from its
 * callers. Nothing is drawn.
 */
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * While started, ticks on the main looper: each tick first runs what runOnUpdateThread queued, then
 * updates the current scene by the seconds elapsed since the last tick.
 */
public class Engine
{
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	/** Milliseconds between two ticks. */
	protected long mTickMillis = 1000 / 60;

	private volatile Scene mScene;
	private boolean mRunning;
	private long mLastTickMillis;

	/**
	 * Ticks run on the main looper in this stub, unlike AndEngine, which calls onTickUpdate from
	 * its own update thread, so anything queued with runOnUpdateThread and every scene update here
	 * run on the main thread, alongside touch handling and any UI work.
	 */
	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			onTickUpdate();
			mHandler.postDelayed(this, mTickMillis);
		}
	};

	public Engine(EngineOptions pEngineOptions)
	{
		mCamera = pEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() { return mTextureManager; }
	public SoundManager getSoundManager() { return mSoundManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }

	public boolean isRunning() { return mRunning; }

	public void start()
	{
		if(!mRunning)
		{
			mRunning = true;
			mLastTickMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, mTickMillis);
		}
	}

	public void stop()
	{
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void runOnUpdateThread(Runnable pRunnable)
	{
		synchronized(mUpdateThreadRunnables)
		{
			mUpdateThreadRunnables.add(pRunnable);
		}
	}

	private void onTickUpdate()
	{
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTickMillis) / 1000f;
		mLastTickMillis = now;

		final List<Runnable> runnables;
		synchronized(mUpdateThreadRunnables)
		{
			runnables = new ArrayList<>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for(Runnable runnable : runnables)
			runnable.run();

		final Scene scene = mScene;
		if(scene != null)
			scene.onUpdate(secondsElapsed);
	}

	/** A touch on the game view, its pixels scaled to camera units, for the current scene. */
	public boolean onTouch(View pView, MotionEvent pEvent)
	{
		final int action;
		switch(pEvent.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
			case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
			case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
			default: return false;
		}
		final Scene scene = mScene;
		if(scene != null)
		{
			final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
			final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
			scene.onSceneTouchEvent(new TouchEvent(action,
			                                       mCamera.getXMin() + pEvent.getX() * scaleX,
			                                       mCamera.getYMin() + pEvent.getY() * scaleY));
		}
		return true;
	}
}
