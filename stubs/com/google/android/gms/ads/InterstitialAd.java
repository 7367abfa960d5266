/*
 * Stand-in for the Google Mobile Ads SDK (no registry serves it; ad services are not rebuilt): the
 * members this project calls. No network: every request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. loadAd is answered later on the main looper; show() opens the ad and the person
 * closes it, each answered the same way.
 */
public class InterstitialAd
{
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context pContext)
	{
	}

	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }

	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }

	public boolean isLoaded() { return mLoaded; }

	public void loadAd(AdRequest pAdRequest)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mLoaded = true;
				mAdListener.onAdLoaded();
			}
		});
	}

	public void show()
	{
		if(!mLoaded)
			return;
		mLoaded = false;
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mAdListener.onAdOpened();
			}
		});
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				mAdListener.onAdClosed();
			}
		});
	}
}
