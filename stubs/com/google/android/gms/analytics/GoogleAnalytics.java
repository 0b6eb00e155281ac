/*
 * The instance is replaced, opt-out and all, whenever the application context changes; the library
 * keeps one instance.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics library's entry point (there is no collection server here): one per
 * app, it makes trackers and holds the app's opt-out.
 */
public class GoogleAnalytics {
	private static GoogleAnalytics instance;
	private final Context app;
	private boolean appOptOut;

	private GoogleAnalytics(Context app) {
		this.app = app;
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new GoogleAnalytics(app);
		}
		return instance;
	}

	public void setAppOptOut(boolean optOut) {
		appOptOut = optOut;
	}

	boolean isAppOptOut() {
		return appOptOut;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}
}
