/*
 * send only logs, as the tracking id, "screen=" with the screen name, and the hit map, which the
 * tests match on.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics library's tracker: send writes each hit, with the tracker's screen
 * name, to the Android log under the tag "Analytics", and drops it while the app is opted out.
 */
public class Tracker {
	public static final String TAG = "Analytics";
	private final GoogleAnalytics analytics;
	private final String trackingId;
	private String screenName;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		this.analytics = analytics;
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		if (!analytics.isAppOptOut()) {
			Log.i(TAG, trackingId + " screen=" + screenName + " " + hit);
		}
	}
}
