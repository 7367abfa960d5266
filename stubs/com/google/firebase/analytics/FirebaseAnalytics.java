/*
 * Stand-in for Firebase Analytics (no registry serves it): one instance for the app, and no
 * service behind it.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics
{
	private static FirebaseAnalytics sInstance;

	private FirebaseAnalytics()
	{
	}

	public static synchronized FirebaseAnalytics getInstance(Context pContext)
	{
		if(sInstance == null)
			sInstance = new FirebaseAnalytics();
		return sInstance;
	}
}
