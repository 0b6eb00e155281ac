/*
 * show() opens the dialog even when isLoaded is false, where the library's interstitial shows
 * nothing, and the dialog's message is the ad unit id.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad library's full-screen ad: once a request is answered (see AdRequest),
 * show() opens a plain closable dialog marked as an ad.
 */
public class InterstitialAd implements AdRequest.AdListenerHolder {
	private final Context context;
	private AdListener adListener;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public AdListener getAdListener() {
		return adListener;
	}

	public void loadAd(AdRequest request) {
		request.answer(this, new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad once; another needs a new request. */
	public void show() {
		loaded = false;
		new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
				.setPositiveButton("Close", null).show();
	}
}
