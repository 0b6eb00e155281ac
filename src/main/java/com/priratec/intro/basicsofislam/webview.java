/*
 * Shows one of twenty bundled HTML pages in a WebView, chosen from a dropdown list in the action
 * bar. onCreate starts banner and interstitial ads and sends a screen view. It then installs the
 * dropdown and selects the position from the "web_pos" extra, which makes the navigation listener
 * load the matching asset. Each selection reloads both ads and records topicName, which the share
 * item puts into its text. The options menu also toggles the "analytics" preference that
 * MainActivity reads, and opens a promotion screen or an about dialog.
 */
package com.priratec.intro.basicsofislam;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.priratec.crosspromote.CrossPromote;

public class webview extends Activity {
	WebView webView;
	/**
	 * Index into topics and into the navigation listener's switch, taken from the launching
	 * intent.
	 */
	int webPosition;
	private AdView adView;
	/** The interstitial ad. */
	private InterstitialAd interstitialAd;
	private ActionBar actionBar;
	/**
	 * Stays empty until the first navigation callback sets it, so a share made before then has a
	 * blank topic.
	 */
	String topicName = "";
	
    Tracker tracker;
	
	/**
	 * Dropdown labels in list order. Each entry's position must equal its switch case and the
	 * "web_pos" value MainActivity sends; for example, index 8 is "Jews", which loads jews.html.
	 */
	String[] topics = { "Definition", "Muslim", "Muhammad", "Beliefs", "Jesus",
			"Sects", "Pillars", "Worship", "Jews", "Women", "Diet", "Jihad",
			"Islamic year", "Festivals", "Sharia", "Spreading", "Terrorism",
			"Fundamentalism", "Faiths", "Dress" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		// banner adview
		adView = findViewById(R.id.adView);
		adView.setAdListener(new AdListener() {
	        @Override
	        public final void onAdLoaded() {
	            super.onAdLoaded();
	            adView.setVisibility(View.VISIBLE);
	            
	        }

	        @Override
	        public final void onAdFailedToLoad(int error) {
	            super.onAdFailedToLoad(error);
	            adView.setVisibility(View.GONE);
	            
	        }
	    });
        
	    adView.loadAd(new AdRequest.Builder().build());
	    
	  //interstitial ad
	    interstitialAd = new InterstitialAd(this);
	    // Set before the loadAd call that follows, because each request needs the unit id.
	    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	  //interstitial ad load
	    // From here on, every interstitial that loads is shown at once through the listener below.
	    interstitialAd.loadAd(new AdRequest.Builder().build());
	    
	    interstitialAd.setAdListener(new AdListener() {
	        @Override
	        public final void onAdLoaded() {
	            showInterstitialAd();
	            
	        }

	        
	    }); 
	    
	    // A new tracker, separate from the one MainActivity creates, given the same screen name
	    // below.
	    tracker = GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0");

	    // Hits from this tracker are reported under "Home Screen".
	    tracker.setScreenName("Home Screen");
 
	    // Send a screen view for the current screen.
	    tracker.send(new HitBuilders.AppViewBuilder().build());
	    
		// Defaults to 0, the Definition page, when the extra is absent.
		webPosition = getIntent().getIntExtra("web_pos", 0);

		webView = findViewById(R.id.wb);
		// Only an initial page; the selection at the end of onCreate loads the page for
		// webPosition through the listener.
		webView.loadUrl("file:///android_asset/definition.html");
		// Transparent, so the layout background shows through.
		webView.setBackgroundColor(Color.TRANSPARENT);

		actionBar = getActionBar();
		/* hide application Title */
		actionBar.setDisplayShowTitleEnabled(false);

		// List mode must be set before setListNavigationCallbacks and setSelectedNavigationItem
		// are called.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		// Set the adapter for the list items for the dropdown
		SpinnerAdapter mSpinnerAdapter = new ArrayAdapter<String>(
				getApplicationContext(),
				android.R.layout.simple_spinner_dropdown_item, topics);

		// Set the listener for when each option is clicked.
		ActionBar.OnNavigationListener mOnNavigationListener = new ActionBar.OnNavigationListener() {

			@Override
			public boolean onNavigationItemSelected(int pos, long id) {
				
			    // Each topic change requests a fresh interstitial and banner; the interstitial
			    // listener above shows the interstitial once it has loaded.
			    interstitialAd.loadAd(new AdRequest.Builder().build());
			    adView.loadAd(new AdRequest.Builder().build());
			    // An out-of-range pos is caught here, and the share text then falls back to
			    // "Islam".
			    try {
			    	topicName = topics[pos]; 
				} catch (Exception e) {
					topicName = "Islam";
				}
			    
			    
				// There is no default case, so a pos outside 0 to 19 keeps the current page.
				switch (pos) {
				case 0:
					webView
							.loadUrl("file:///android_asset/definition.html");
					break;
				case 1:
					webView
							.loadUrl("file:///android_asset/muslim.html");
					break;
				case 2:
					webView
							.loadUrl("file:///android_asset/muhammad.html");
					break;
				case 3:
					webView
							.loadUrl("file:///android_asset/beliefs.html");
					break;
				case 4:
					webView
							.loadUrl("file:///android_asset/jesus.html");
					break;
				case 5:
					webView
							.loadUrl("file:///android_asset/sects.html");
					break;
				case 6:
					webView
							.loadUrl("file:///android_asset/pillars.html");
					break;
				case 7:
					webView
							.loadUrl("file:///android_asset/worship.html");
					break;
				case 8:
					webView
							.loadUrl("file:///android_asset/jews.html");
					break;
				case 9:
					webView
							.loadUrl("file:///android_asset/women.html");
					break;
				case 10:
					webView
							.loadUrl("file:///android_asset/diet.html");
					break;
				case 11:
					webView
							.loadUrl("file:///android_asset/jihad.html");
					break;
				case 12:
					webView
							.loadUrl("file:///android_asset/islamicyear.html");
					break;
				case 13:
					webView
							.loadUrl("file:///android_asset/festivals.html");
					break;
				case 14:
					webView
							.loadUrl("file:///android_asset/sharia.html");
					break;
				case 15:
					webView
							.loadUrl("file:///android_asset/spreading.html");
					break;
				case 16:
					webView
							.loadUrl("file:///android_asset/terrorism.html");
					break;
				case 17:
					webView
							.loadUrl("file:///android_asset/fundamentalisum.html");
					break;
				case 18:
					webView
							.loadUrl("file:///android_asset/faiths.html");
					break;
				case 19:
					webView
							.loadUrl("file:///android_asset/dress.html");
					break;

				}

				// Returning false tells the action bar the selection was not consumed; the page
				// load above has already started.
				return false;
			}
		};
		getActionBar().setListNavigationCallbacks(mSpinnerAdapter,
				mOnNavigationListener);

		// For example, web_pos 8 selects "Jews", and the listener then loads jews.html.
		actionBar.setSelectedNavigationItem(webPosition);
	}
	
	/**
	 * Shows the interstitial ad if it is loaded.
	 */
	public final void showInterstitialAd() {
	    // Calls show only when an ad is ready; otherwise nothing happens.
	    if (interstitialAd.isLoaded()) {
	    	
	        interstitialAd.show();
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		 // Uses the same key and default of true as MainActivity, so the item starts checked until
		 // the user turns statistics off.
		 SharedPreferences mPrefs = 	PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		 // get the boolean value of analytics from sharedPreferences
		 boolean analytics = mPrefs.getBoolean("analytics", true);

		if (analytics) {
			menu.findItem(R.id.stats).setChecked(true);
		}
		
		else {
			menu.findItem(R.id.stats).setChecked(false);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		SharedPreferences mPrefs;
		switch (item.getItemId()) {
		case R.id.stats:
			mPrefs = 	PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// The check mark is flipped by hand and the new state saved. commit writes
			// synchronously, so MainActivity reads the new value the next time it is created.
			if (item.isChecked())
			{
				
				item.setChecked(false);
				// save boolean value in shared preferences
				mPrefs.edit().putBoolean("analytics", false).commit();
			}
			else 
			{
				item.setChecked(true);
				// save boolean value in shared preferences
				mPrefs.edit().putBoolean("analytics", true).commit();
			}
		break;
		case R.id.share:
			// topicName holds the label of the most recently selected topic.
			String shareText = "I found this awesome app called Basics of Islam. I am reading about "+topicName+". Download it from \nhttp://brightleaf.example/basics\n@brightleafapps";
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Basics of Islam - BrightLeaf");
			shareIntent.setType("text/plain");
			// The chooser lets the user pick any app that accepts a text/plain ACTION_SEND.
			startActivity(Intent.createChooser(shareIntent, "Share via")); 
		break;
		case R.id.other:
			// The JSON address is passed under the "URL" extra key.
			Intent i = new Intent(this, CrossPromote.class);
			i.putExtra("URL","http://brightleaf.example/crosspromote/cp_prayer_service.json");
			
			startActivity(i);
		break;
		case R.id.about:
			
			SpannableString aboutText = new SpannableString(
					"This application is developed by BrightLeaf. We hope this app was useful to you.  We'd love to hear from you. Write to us at feedback@brightleaf.example\nVisit us online at: \nhttp://www.brightleaf.example/\n\nLike our page on Facebook: \nhttp://www.facebook.com/BrightLeafApps\n\nFollow us at Twitter: \nhttp://twitter.com/brightleafapps\n\nThank you for using this app.");

			// Linkify.ALL marks web addresses, email addresses, phone numbers and map addresses in
			// the text as link spans.
			Linkify.addLinks(aboutText,Linkify.ALL);
			new AlertDialog.Builder(this)
					.setTitle("About us")
					.setMessage(aboutText)
					
					.setNeutralButton("Cancel",
							new DialogInterface.OnClickListener() {

								// The handler is empty because the dialog closes by itself when
								// its button is pressed.
								@Override
								public void onClick (
										DialogInterface dialogInterface, int i) {

								}
							}).setIcon(R.drawable.info).show();
		}
		// Every item, handled above or not, is also passed to the superclass, and its result is
		// returned.
		return super.onOptionsItemSelected(item);
	}

}
