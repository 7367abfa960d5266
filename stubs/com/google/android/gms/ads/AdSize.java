/*
 * Stand-in for the Google Mobile Ads SDK (no registry serves it; ad services are not rebuilt): the
 * members this project calls. No network: every request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** BANNER is 50 dp high; SMART_BANNER is 32, 50 or 90 dp high on screens up to 400, 720 or more dp. */
public class AdSize
{
	public static final AdSize BANNER = new AdSize(50);
	public static final AdSize SMART_BANNER = new AdSize(-2);

	private final int mHeightDp;

	private AdSize(int pHeightDp)
	{
		mHeightDp = pHeightDp;
	}

	public int getHeightInPixels(Context pContext)
	{
		final DisplayMetrics metrics = pContext.getResources().getDisplayMetrics();
		int heightDp = mHeightDp;
		if(heightDp < 0)
		{
			final float screenDp = metrics.heightPixels / metrics.density;
			heightDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
		}
		return Math.round(heightDp * metrics.density);
	}
}
