/*
 * Stand-in for the Google Mobile Ads SDK (no registry serves it; ad services are not rebuilt): the
 * members this project calls. No network: every request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner. loadAd is answered later on the main looper, as the service answers on the UI thread. */
public class AdView extends View
{
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdSize mAdSize;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mPaused;

	public AdView(Context pContext)
	{
		super(pContext);
	}

	public void setAdSize(AdSize pAdSize) { mAdSize = pAdSize; }

	public void setAdUnitId(String pAdUnitId) { mAdUnitId = pAdUnitId; }

	public AdListener getAdListener() { return mAdListener; }
	public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }

	public void loadAd(AdRequest pAdRequest)
	{
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if(mAdListener != null)
					mAdListener.onAdLoaded();
			}
		});
	}

	public void pause() { mPaused = true; }
	public void resume() { mPaused = false; }
}
