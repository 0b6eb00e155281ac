/*
 * Answers arrive only when the main looper runs its posted tasks, which is why the tests idle it
 * before asserting.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad library's request. There is no ad network here: each request is answered on
 * the main thread after the call that made it returns, with a placeholder ad, or with the error
 * that a test set.
 */
public class AdRequest {
	/** The error code that every answer fails with; -1, the default, lets ads load. Tests set it. */
	public static int testError = -1;

	/** Tells the listener that the ad holder has when the answer comes, after onLoaded has run. */
	void answer(final AdListenerHolder holder, final Runnable onLoaded) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdListener listener = holder.getAdListener();
				if (testError >= 0) {
					if (listener != null) listener.onAdFailedToLoad(testError);
					return;
				}
				onLoaded.run();
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	/** What a request answers: an AdView or an InterstitialAd. */
	interface AdListenerHolder {
		AdListener getAdListener();
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
