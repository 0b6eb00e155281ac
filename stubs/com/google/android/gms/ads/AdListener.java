/*
 * Both callbacks do nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's listener (there is no ad network here): hears how an AdView's or
 * InterstitialAd's request was answered.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
