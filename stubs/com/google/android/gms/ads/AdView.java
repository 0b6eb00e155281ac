/*
 * A TextView whose text becomes "Ad" on load, where the library's AdView is a ViewGroup.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad library's banner: a plain strip marked as an ad, filled when a request is
 * answered (see AdRequest).
 */
public class AdView extends TextView implements AdRequest.AdListenerHolder {
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setPadding(0, 16, 0, 16);
		setBackgroundColor(Color.parseColor("#FFF59D"));
		setTextColor(Color.BLACK);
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
				setText("Ad");
			}
		});
	}
}
