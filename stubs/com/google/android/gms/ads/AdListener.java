/*
 * Stand-in for the Google Mobile Ads SDK (no registry serves it; ad services are not rebuilt): the
 * members this project calls. No network: every request is filled.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdOpened() {}
	public void onAdClosed() {}
	public void onAdLeftApplication() {}
}
