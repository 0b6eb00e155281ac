/*
 * Robolectric tests of the topic page, webview: opening at a web_pos, switching topics from the
 * action bar's list, and the statistics, share, other-apps and about menu items. The helpers build
 * the activity from an intent like MainActivity's and idle the main looper so posted ad answers
 * arrive. AdRequest.testError steers the ads, and analytics hits are read back through
 * MainActivityTest.
 */
package com.priratec.intro.basicsofislam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.priratec.crosspromote.CrossPromote;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class webviewTest {
	/** Starts the topic page as MainActivity does, with web_pos unless it is negative. */
	static webview startTopic(int webPos) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), webview.class);
		// Without the extra, the page falls back to its first topic, definition.html, as the
		// second start in the first test checks.
		if (webPos >= 0) intent.putExtra("web_pos", webPos);
		webview activity = Robolectric.buildActivity(webview.class, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String loadedUrl(webview activity) {
		// Reads, through its shadow, the URL last passed to loadUrl on the wb WebView; Robolectric
		// renders no page.
		return shadowOf((WebView) activity.findViewById(R.id.wb)).getLastLoadedUrl();
	}

	static MenuItem menuItem(webview activity, int id) {
		// The items come from the options menu the activity built, so passing one to
		// onOptionsItemSelected acts like a tap, and later isChecked calls see its changes.
		return shadowOf(activity).getOptionsMenu().findItem(id);
	}

	@After
	public void letAdsLoad() {
		AdRequest.testError = -1;
	}

	@Test
	public void opensAtItsTopicAndSwitchesTopicsFromTheDropdown() throws Exception {
		// Position 8 is what MainActivity sends for the jew image, and it also becomes the list
		// navigation's selected index.
		webview jews = startTopic(8);
		ActionBar bar = jews.getActionBar();
		assertEquals("file:///android_asset/jews.html", loadedUrl(jews));
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		assertEquals(8, bar.getSelectedNavigationIndex());
		assertEquals("Jews", jews.topicName);

		webview first = startTopic(-1);
		assertEquals("file:///android_asset/definition.html", loadedUrl(first));
		assertEquals("Definition", first.topicName);

		// Another topic: its page, a new interstitial shown once loaded, and a new banner request.
		AlertDialog shownBefore = ShadowAlertDialog.getLatestAlertDialog();
		// A failing code makes the new banner request fail, so the banner is GONE after the switch
		// to index 3, beliefs.html.
		AdRequest.testError = 0;
		bar.setSelectedNavigationItem(3);
		idle();
		assertEquals("file:///android_asset/beliefs.html", loadedUrl(jews));
		assertEquals(View.GONE, jews.findViewById(R.id.adView).getVisibility());
		AdRequest.testError = -1;
		// With ads loading again, switching to index 4 brings a new interstitial and a visible
		// banner.
		bar.setSelectedNavigationItem(4);
		idle();
		AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
		// The comparison is with the latest dialog from before the switches, so an interstitial
		// shown earlier cannot pass the check.
		assertNotSame(shownBefore, interstitial);
		assertTrue(interstitial.isShowing());
		assertEquals("Ad", shadowOf(interstitial).getTitle());
		assertEquals(View.VISIBLE, jews.findViewById(R.id.adView).getVisibility());

		// Every page that the dropdown names opens from the app's assets.
		for (int pos = 0; pos < jews.topics.length; pos++) {
			bar.setSelectedNavigationItem(pos);
			idle();
			String url = loadedUrl(jews);
			assertTrue(url, url.startsWith("file:///android_asset/"));
			// open throws when the asset does not exist, which fails the test; closing the stream
			// releases it.
			jews.getAssets().open(url.substring("file:///android_asset/".length())).close();
		}
	}

	@Test
	public void statisticsItemShowsFlipsAndSavesTheSetting() {
		webview activity = startTopic(0);
		MenuItem stats = menuItem(activity, R.id.stats);
		assertTrue(stats.isCheckable());
		// The item is checked on a first start, when no setting has been saved yet.
		assertTrue(stats.isChecked());

		activity.onOptionsItemSelected(stats);
		assertFalse(stats.isChecked());
		// Reading with a default of true shows that false was actually stored.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("analytics", true));
		ShadowLog.clear();
		MainActivityTest.startHome();
		// A fresh home screen logged no screen view, so turning statistics off reaches the home
		// screen's tracker.
		assertEquals("", MainActivityTest.lastHit());

		webview again = startTopic(0);
		stats = menuItem(again, R.id.stats);
		// A new topic page reads the saved setting back.
		assertFalse(stats.isChecked());
		again.onOptionsItemSelected(stats);
		assertTrue(stats.isChecked());
		MainActivityTest.startHome();
		assertTrue(MainActivityTest.lastHit().contains("screenview"));
	}

	@Test
	public void shareOpensAChooserNamingTheTopic() {
		webview activity = startTopic(8);
		activity.onOptionsItemSelected(menuItem(activity, R.id.share));

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text names the topic of position 8, Jews.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("reading about Jews."));
	}

	@Test
	public void otherAppsOpensCrossPromoteWithTheFeed() {
		webview activity = startTopic(0);
		activity.onOptionsItemSelected(menuItem(activity, R.id.other));

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CrossPromote.class.getName(), started.getComponent().getClassName());
		String feed = "http://brightleaf.example/crosspromote/cp_prayer_service.json";
		assertEquals(feed, started.getStringExtra("URL"));
		CrossPromote promote = Robolectric.buildActivity(CrossPromote.class, started).setup().get();
		ViewGroup content = promote.findViewById(android.R.id.content);
		assertEquals(feed, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void aboutShowsTheLinkedDialog() {
		webview activity = startTopic(0);
		activity.onOptionsItemSelected(menuItem(activity, R.id.about));

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("About us", shadowOf(about).getTitle());
		Spanned text = (Spanned) shadowOf(about).getMessage();
		assertTrue(text.getSpans(0, text.length(), URLSpan.class).length >= 4);
		assertEquals(R.drawable.info, shadowOf(about).getIconId());
		assertEquals("Cancel", about.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}
}
