/*
 * Robolectric tests of the home screen. Each test starts MainActivity and runs the main looper's
 * queued work. It then checks the banner, the image column and the analytics hits that the Tracker
 * stub writes to the log. The three arrays are parallel by index, and webviewTest reuses startHome
 * and lastHit.
 */
package com.priratec.intro.basicsofislam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** The home screen's images in their order, with the web_pos and event label of each. */
	static final int[] IMAGES = { R.id.def, R.id.muslim, R.id.jew, R.id.beli, R.id.muhammad,
			R.id.jesus, R.id.sects, R.id.pillars, R.id.worship, R.id.women, R.id.diet, R.id.jihad,
			R.id.islamicyear, R.id.festival, R.id.shria, R.id.spreading, R.id.terrorism,
			R.id.fundamentalisum, R.id.faiths, R.id.dress };
	/**
	 * Parallel to IMAGES: the image at index i must send POSITIONS[i] as web_pos. R.id.jew, at
	 * index 2, sends 8, which webviewTest shows opens jews.html.
	 */
	static final int[] POSITIONS = { 0, 1, 8, 3, 2, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16,
			17, 18, 19 };
	static final String[] LABELS = { "Definition", "muslim", "jews", "belief", "muhammad",
			"jesus", "sects", "pillars", "worship", "women", "diet", "jihad", "islamicyear",
			"festivals", "sharia", "spreading", "terrorism", "fundamentalism", "faiths", "dress" };

	/**
	 * Idling the main looper delivers the posted ad answer, so the banner already reads "Ad", or
	 * is gone, when the caller looks.
	 */
	static MainActivity startHome() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static String lastHit() {
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag(Tracker.TAG);
		// Gives an empty string rather than null when nothing was logged, so callers can assert on
		// the result directly.
		return hits.isEmpty() ? "" : hits.get(hits.size() - 1).msg;
	}

	@After
	public void letAdsLoad() {
		AdRequest.testError = -1;
	}

	@Test
	public void startsWithBannerTwentyImagesAndScreenView() {
		MainActivity activity = startHome();

		TextView banner = activity.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals("Ad", banner.getText().toString());
		// This is the parent of the first image, and the count check means it holds only the
		// twenty images.
		ViewGroup column = (ViewGroup) activity.findViewById(R.id.def).getParent();
		assertEquals(IMAGES.length, column.getChildCount());
		for (int i = 0; i < IMAGES.length; i++) {
			assertEquals(IMAGES[i], column.getChildAt(i).getId());
		}
		assertTrue(lastHit(), lastHit().contains("screen=Home Screen {type=screenview}"));
	}

	@Test
	public void tapOnEachImageLogsItsLabelAndOpensItsTopic() {
		MainActivity activity = startHome();

		for (int i = 0; i < IMAGES.length; i++) {
			activity.findViewById(IMAGES[i]).performClick();

			assertTrue(lastHit(), lastHit().endsWith("action=click, label=" + LABELS[i] + "}"));
			// Taking the next started intent consumes it, so each pass sees only the intent from
			// its own click.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(webview.class.getName(), started.getComponent().getClassName());
			assertEquals(POSITIONS[i], started.getIntExtra("web_pos", -1));
		}
	}

	@Test
	public void failedBannerIsGone() {
		// webviewTest checks the topic page's banner in the same way.
		AdRequest.testError = 3;

		assertEquals(View.GONE, startHome().findViewById(R.id.adView).getVisibility());
	}
}
