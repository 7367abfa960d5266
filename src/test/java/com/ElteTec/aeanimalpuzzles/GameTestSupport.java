package com.ElteTec.aeanimalpuzzles;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import set.BannerY;

/**
 * Runs the game as its users do: GameActivityY on a landscape phone screen (800x480 px), touches on
 * the game view, time moved on by idling the main looper. Sounds are read from the engine's log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public abstract class GameTestSupport
{
	protected ActivityController<GameActivityY> controller;
	protected GameActivityY activity;

	@Before
	public void resetStatics()
	{
		// The game's statics outlive an activity, as in one process; each test starts a new one.
		SceneManagerY.mResourcesAreLoaded = false;
		SceneGameY.NUM_SCENE = 0;
		SceneGameY.NUM_SCENE_FOR_INTER = 0;
		SceneGameY.mFieldKoef = 1;
		ShadowLog.clear();
	}

	/** Starts the game and waits until the menu shows. */
	protected void launch()
	{
		controller = Robolectric.buildActivity(GameActivityY.class).setup();
		activity = controller.get();
		waitForLoading();
	}

	protected void waitForLoading()
	{
		for(int i = 0; i < 3000 && !SceneManagerY.mResourcesAreLoaded; i++)
		{
			try { Thread.sleep(10); } catch(InterruptedException e) { throw new AssertionError(e); }
			idle();
		}
		assertTrue("loading ended", SceneManagerY.mResourcesAreLoaded);
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void play(double pSeconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(pSeconds * 1000)));
	}

	protected void touch(int pAction, float pX, float pY)
	{
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float pX, float pY)
	{
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		idle();
	}

	protected void tapButton(GameSpriteY pButton)
	{
		tap(pButton.getX(), pButton.getY());
	}

	/** Opens the game scene with PLAY and lets the new round be built. */
	protected SceneGameY startRound()
	{
		tapButton(menuButton(0));
		play(0.1);
		return SceneGameY.SELF;
	}

	protected static SpriteButtonY menuButton(int pIndex)
	{
		return ((SpriteButtonY[])field(SceneMenuY.SELF, "mBSprButtons"))[pIndex];
	}

	/** Drags a piece from where it stands to (pX, pY) and lets go. */
	protected void drag(PanelItemY pPiece, float pX, float pY)
	{
		touch(MotionEvent.ACTION_DOWN, pPiece.getX(), pPiece.getY());
		touch(MotionEvent.ACTION_MOVE, (pPiece.getX() + pX) / 2, (pPiece.getY() + pY) / 2);
		touch(MotionEvent.ACTION_MOVE, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
		idle();
	}

	protected static FieldItemY silhouetteOf(SceneGameY pScene, PanelItemY pPiece)
	{
		for(FieldItemY item : (FieldItemY[])field(pScene, "mFieldItems"))
			if(item.fGetNumItem() == pPiece.fGetNumItem())
				return item;
		throw new AssertionError("no silhouette for piece " + pPiece.fGetNumItem());
	}

	protected void placeAll(SceneGameY pScene)
	{
		for(PanelItemY piece : (PanelItemY[])field(pScene, "mPanelItems"))
		{
			final FieldItemY silhouette = silhouetteOf(pScene, piece);
			drag(piece, silhouette.getX(), silhouette.getY());
		}
	}

	/** Banner pIndex of the ad SDK, 0 the highest priority. */
	protected BannerY banner(int pIndex)
	{
		return ((BannerY[])field(field(activity.mYovoSDK, "mBannerGroupY"), "mAdViews"))[pIndex];
	}

	protected AdView adView(int pIndex)
	{
		return field(banner(pIndex), "mAdView");
	}

	/** What the engine's log says of sounds and music: "play sfx/right.mp3", "pause sfx/bg.mp3"... */
	protected static List<String> soundLog()
	{
		final List<String> lines = new ArrayList<>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndEngine"))
			lines.add(item.msg);
		return lines;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object pOwner, String pName)
	{
		try
		{
			Class<?> type = pOwner.getClass();
			while(true)
			{
				try
				{
					final Field field = type.getDeclaredField(pName);
					field.setAccessible(true);
					return (T)field.get(pOwner);
				}
				catch(NoSuchFieldException e)
				{
					type = type.getSuperclass();
					if(type == null)
						throw e;
				}
			}
		}
		catch(ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
