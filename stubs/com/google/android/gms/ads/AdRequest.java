/*
 * Stand-in for the Google Mobile Ads SDK (no registry serves it; ad services are not rebuilt): the
 * members this project calls. No network: every request is filled.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	private AdRequest() {}

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
