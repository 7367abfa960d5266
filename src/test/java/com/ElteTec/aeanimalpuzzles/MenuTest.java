/*
 * Checks the activity's start, the menu buttons and analytics under Robolectric. The start shows
 * landscape fullscreen flags and an 800x480 camera, then a white preload scene. Once
 * SceneManagerY's loading ends, the menu appears with looping music. The buttons are reached by
 * index: 0 plays, 2 rates, and 3 and 4 switch sound off and on.
 */
package com.ElteTec.aeanimalpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The start, the menu's buttons and analytics. */
public class MenuTest extends GameTestSupport
{
	@Test
	public void startShowsPreloadThenMenuWithMusic()
	{
		// Before visible(): it idles the main looper, where the loading result may already wait.
		controller = Robolectric.buildActivity(GameActivityY.class).create().start().postCreate(null).resume();
		activity = controller.get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		final int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The camera matches the configured 800x480 dp screen at density 1.
		assertEquals(800, GameActivityY.CAMERA.getWidth(), 0);
		assertEquals(480, GameActivityY.CAMERA.getHeight(), 0);

		final Scene preload = activity.getEngine().getScene();
		assertTrue(preload instanceof ScenePreloadY);
		assertSame(Color.WHITE, preload.getBackground().getColor());
		assertTrue(preload.isBackgroundEnabled());

		controller.visible();
		// visible() lets the loading result be handled; waitForLoading keeps idling until the
		// resources flag is set.
		waitForLoading();
		assertSame(SceneMenuY.SELF, activity.getEngine().getScene());
		assertTrue(activity.mMusic.isPlaying());
		assertTrue(activity.mMusic.isLooping());
		// The music is set to half volume and loops.
		assertEquals(0.5f, activity.mMusic.getVolume(), 0);
		assertTrue(soundLog().contains("play sfx/bg.mp3"));
	}

	@Test
	public void analyticsInstanceIsObtainedOnCreate()
	{
		controller = Robolectric.buildActivity(GameActivityY.class).create();
		final FirebaseAnalytics analytics = field(controller.get(), "mFirebaseAnalytics");
		assertNotNull(analytics);
		// The stored field must be the same instance getInstance returns for this context.
		assertSame(FirebaseAnalytics.getInstance(controller.get()), analytics);
	}

	@Test
	public void playOpensGameSceneWithNewRound()
	{
		launch();
		final int scene = SceneGameY.NUM_SCENE;
		tapButton(menuButton(0));
		play(0.1);

		assertSame(SceneGameY.SELF, activity.getEngine().getScene());
		assertEquals(SceneManagerY.SCENE_GAME, SceneManagerY.CURRENT_SCENE);
		// NUM_SCENE moves on by one per round and wraps at 8, so 7 becomes 0.
		assertEquals((scene + 1) % 8, SceneGameY.NUM_SCENE);
		assertTrue(soundLog().contains("play sfx/button.mp3"));
	}

	@Test
	public void rateOpensMarketLink()
	{
		launch();
		tapButton(menuButton(2));
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// With no activity check, the market: link is started directly.
		assertEquals("market://details?id=com.ElteTec.aeanimalpuzzles", intent.getDataString());
	}

	@Test
	public void rateFallsBackToStoreAddressWhenNoAppTakesMarketLink()
	{
		launch();
		// checkActivities(true) makes startActivity fail when nothing resolves the intent. The
		// market: link therefore fails, and the https store address is used instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		// Only a browser is installed: it takes https, nothing takes market:.
		final ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, httpsFilter());
		tapButton(menuButton(2));
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://play.google.com/store/apps/details?id=com.ElteTec.aeanimalpuzzles", intent.getDataString());
	}

	/**
	 * Matches VIEW intents with an https scheme; CATEGORY_DEFAULT is needed for an implicit
	 * startActivity to resolve to the browser.
	 */
	private static IntentFilter httpsFilter()
	{
		final IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		return filter;
	}

	@Test
	public void soundButtonsTurnSoundOffAndOnAgain()
	{
		launch();
		final SpriteButtonY soundOn = menuButton(3), soundOff = menuButton(4);

		// Button 3 shows while sound is on; tapping it mutes the music and swaps it for button 4,
		// and button 4 does the reverse.
		tapButton(soundOn);
		assertFalse(SoundY.SELF.fGetSoundTurnedOn());
		assertFalse(activity.mMusic.isPlaying());
		assertFalse(soundOn.isVisible());
		assertTrue(soundOff.isVisible());

		tapButton(soundOff);
		assertTrue(SoundY.SELF.fGetSoundTurnedOn());
		assertTrue(activity.mMusic.isPlaying());
		assertTrue(soundOn.isVisible());
		assertFalse(soundOff.isVisible());
	}
}
