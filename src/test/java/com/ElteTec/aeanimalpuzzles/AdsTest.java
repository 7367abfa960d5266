/*
 * Drives the ad SDK through the running game. The activity builds YSDK when the first round
 * starts, and its banner group holds BannerY objects in priority order, with index 0 the highest.
 * The tests move banners through their LoadState values by calling their AdListener callbacks by
 * hand. AdView.loadAd posts its answer to the main looper, so nothing loads until play() idles it.
 * Interstitial rules are read from the static YSDK inter state, which is set to IS_WAITED before
 * each show and checked afterwards.
 */
package com.ElteTec.aeanimalpuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import set.BannerY.LoadState;
import set.InterY;
import set.YSDK;

/**
 * The ad SDK as the game starts and uses it, banner failover and the interstitial rules. The banner
 * hiding during the balloons is in RoundTest.
 */
public class AdsTest extends GameTestSupport
{
	@Test
	public void sdkStartsOnceOnTheSecondSceneChangeAndShowsTheFirstBanner()
	{
		launch();
		// The SDK does not exist in the menu; only the change to the game scene creates it.
		assertNull(activity.mYovoSDK);
		startRound();
		final YSDK sdk = activity.mYovoSDK;
		assertNotNull(sdk);
		// 50 px matches DataY's pick on this 480 dp high screen: 480 is above 400, so
		// SMART_BANNER, whose height at 480 dp is 50 dp, at the default density of 1.
		assertEquals(50, activity.fGetAdViewHeight());
		// Lets the posted onAdLoaded and the interstitial load run.
		play(0.1);
		assertTrue(((InterY)field(sdk, "mInterY")).fIsLoaded());
		assertEquals(LoadState.OPENED, banner(0).fGetState());
		// Only the highest-priority banner is requested at first; the others stay EMPTY until a
		// failure.
		assertEquals(LoadState.EMPTY, banner(1).fGetState());
		assertEquals(LoadState.EMPTY, banner(2).fGetState());
		assertEquals(View.VISIBLE, adView(0).getVisibility());
		// A Y below 480 puts the view on the 480 px screen; a banner that is not shown sits at or
		// past it.
		assertTrue(adView(0).getY() < 480);

		activity.fShowAdView(false);
		assertEquals(View.INVISIBLE, adView(0).getVisibility());
		activity.fShowAdView(true);
		assertEquals(View.VISIBLE, adView(0).getVisibility());

		SceneMenuY.SELF.fOnTurnOnScene();
		// Turning the menu on again must not build a second SDK.
		assertSame(sdk, activity.mYovoSDK);

		controller.pause().stop().destroy();
		assertEquals(View.GONE, adView(0).getVisibility());
		// After destroy, a waiting show goes straight to IS_DONE, so the game never waits on an
		// ad.
		YSDK.setInterState(YSDK.IS_WAITED);
		sdk.fShowInter();
		assertEquals(YSDK.IS_DONE, YSDK.getInterState());
	}

	@Test
	public void failedBannerFailsOverInOrderAndTheHighestPriorityShows()
	{
		launch();
		startRound();
		play(0.1);

		// A failure of banner 0 starts banner 1 loading; banner 2 is asked for only if 1 fails
		// too.
		adView(0).getAdListener().onAdFailedToLoad(3);
		assertEquals(LoadState.FAILED_TO_LOAD, banner(0).fGetState());
		assertEquals(LoadState.IS_LOADING, banner(1).fGetState());
		assertEquals(LoadState.EMPTY, banner(2).fGetState());
		play(0.1);
		assertEquals(LoadState.OPENED, banner(1).fGetState());
		// The failed banner moves off screen and the next one takes its place.
		assertTrue(adView(0).getY() >= 480);
		assertTrue(adView(1).getY() < 480);

		// Banner 0 loads again while 1 shows: it waits, and takes over when 1 refreshes.
		adView(0).getAdListener().onAdLoaded();
		assertEquals(LoadState.LOADED_AND_ON_PAUSE, banner(0).fGetState());
		adView(1).getAdListener().onAdLoaded();
		assertEquals(LoadState.OPENED, banner(0).fGetState());
		assertEquals(LoadState.LOADED_AND_ON_PAUSE, banner(1).fGetState());
		assertEquals(View.GONE, adView(1).getVisibility());

		// The shown banner fails: the paused one of highest priority shows.
		adView(0).getAdListener().onAdFailedToLoad(3);
		assertEquals(LoadState.OPENED, banner(1).fGetState());

		// Once the ads stop, a refresh of the shown banner brings none of them back.
		adView(0).getAdListener().onAdLoaded();
		controller.pause().stop().destroy();
		// The posted onAdLoaded arrives after destroy and must not move banner 0 back on screen.
		adView(1).loadAd(new AdRequest.Builder().build());
		play(0.1);
		assertEquals(View.GONE, adView(0).getVisibility());
		assertTrue(adView(0).getY() >= 480);
	}

	@Test
	public void interstitialShowsAtMostOncePerIntervalAndNeverAfterStop()
	{
		launch();
		// Two ids and a 35 s interval; play lets the first load finish before any show.
		final InterY inter = new InterY(activity, new String[]{"a", "b"}, 35);
		play(0.1);

		YSDK.setInterState(YSDK.IS_WAITED);
		inter.fShow();
		assertEquals("shown: waits for the ad to open", YSDK.IS_WAITED, YSDK.getInterState());
		play(0.1);
		assertEquals(YSDK.IS_DONE, YSDK.getInterState());

		YSDK.setInterState(YSDK.IS_WAITED);
		inter.fShow();
		// A second show inside the interval sets IS_DONE at once instead of waiting.
		assertEquals("held back within 35 s", YSDK.IS_DONE, YSDK.getInterState());

		final InterY stopped = new InterY(activity, new String[]{"c"}, 35);
		play(0.1);
		// After fStop, a show only releases the waiting state.
		stopped.fStop();
		YSDK.setInterState(YSDK.IS_WAITED);
		stopped.fShow();
		assertEquals(YSDK.IS_DONE, YSDK.getInterState());
	}

	@Test
	public void interstitialIsOfferedAfterRoundsTwoSevenAndFifteenOnly()
	{
		launch();
		startRound();
		final List<Integer> offeredAfter = new ArrayList<>();
		// fShowInter is overridden to record NUM_SCENE_FOR_INTER, so offers are counted and no ad
		// opens.
		activity.mYovoSDK = new YSDK(activity, new String[]{"i"}, 35, new String[]{"b"}, 1)
		{
			@Override
			public void fShowInter()
			{
				offeredAfter.add(SceneGameY.NUM_SCENE_FOR_INTER);
			}
		};
		final AnimationEndScene balloons = field(SceneGameY.SELF, "mAnimationEndSceneFirst");
		// Each fFinishAnimat stands for one round's end; across 20 of them only the counts 2, 7
		// and 15 reach fShowInter.
		for(int round = 1; round <= 20; round++)
			balloons.fFinishAnimat();
		assertEquals(List.of(2, 7, 15), offeredAfter);
	}
}
