/*
 * Home screen with twenty image buttons, each of which opens the webview activity on one topic.
 * onCreate loads a banner ad, sets up an interstitial, applies the user's analytics choice and
 * sends a screen view, then wires up the buttons. Each click sends an analytics event and starts
 * webview with a "web_pos" extra. That number is an index into webview's topics array and into its
 * switch of HTML assets, so the two files must agree. The "analytics" preference read here is the
 * same one that webview's options menu writes.
 */
package com.priratec.intro.basicsofislam;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends Activity {
	/**
	 * Kept as a field because the banner's listener changes its visibility when a load finishes.
	 */
	private AdView adView;
	/** The interstitial ad. */
	private InterstitialAd interstitialAd;
    /**
     * Created in onCreate before any button listener is attached; every click handler sends its
     * event through it.
     */
    Tracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// banner adview
		adView = findViewById(R.id.adView);
		// Shows the banner once an ad loads. On failure it uses GONE, so a failed ad takes no
		// layout space at all.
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

	    // The listener is attached first, so the outcome of this first request reaches it.
	    adView.loadAd(new AdRequest.Builder().build());
		
		//interstitial ad
		interstitialAd = new InterstitialAd(this);
	    // The unit id has to be set before any request is made on this interstitial.
	    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    interstitialAd.setAdListener(new AdListener() {
	        @Override
	        public final void onAdLoaded() {
	        	
	        }

	        
	    });

	    // Create a Tracker instance passing in your Google Analytics tracking id.
	    GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
	    tracker = ga.newTracker("UA-00000000-0");
	    // The screen name is attached to every later hit from this tracker, including each
	    // button's click event below.
	    tracker.setScreenName("Home Screen");

	    // Get the shared preferences
	 SharedPreferences mPrefs = 	PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	// get the boolean value of analytics from sharedPreferences
	 boolean analytics = mPrefs.getBoolean("analytics", true);	 
	// start/stop Google analytics: statistics on (true) means not opted out
	 ga.setAppOptOut(!analytics);
	    
	    // Sent only after setAppOptOut has been applied, so the user's statistics setting already
	    // covers this first view.
	    tracker.send(new HitBuilders.AppViewBuilder().build());
		
		
		// Each id must exist in activity_main. A missing one returns null here, and the
		// setOnClickListener call below would then throw.
		ImageView def = findViewById(R.id.def);
		ImageView muslim = findViewById(R.id.muslim);
		ImageView jew = findViewById(R.id.jew);
		ImageView beli = findViewById(R.id.beli);
		ImageView muhammad = findViewById(R.id.muhammad);
		ImageView jesus = findViewById(R.id.jesus);
		ImageView sects = findViewById(R.id.sects);
		ImageView pillars = findViewById(R.id.pillars);
		ImageView worship = findViewById(R.id.worship);
		ImageView women = findViewById(R.id.women);
		ImageView diet = findViewById(R.id.diet);
		ImageView jihad = findViewById(R.id.jihad);
		ImageView islamicyear = findViewById(R.id.islamicyear);
		ImageView festival = findViewById(R.id.festival);
		ImageView shria = findViewById(R.id.shria);
		ImageView spreading = findViewById(R.id.spreading);
		ImageView terrorism = findViewById(R.id.terrorism);
		ImageView fundamentalisum = findViewById(R.id.fundamentalisum);
		ImageView faiths = findViewById(R.id.faiths);
		ImageView dress = findViewById(R.id.dress);

		/* clicks for image buttons */
		/* click for definition button */
		def.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// All button events share category "ui_button" and action "click"; only the label
				// tells the buttons apart. The event is sent before the new activity starts.
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("Definition")
			    .build());
					// Explicit intent, so webview must be declared as an activity in the manifest.
					Intent i = new Intent(MainActivity.this,webview.class);
					// webview reads this with getIntExtra and a default of 0, so it also shows
					// Definition when the extra is missing.
					i.putExtra("web_pos", 0);
					startActivity(i);
					
			}
		});
		
		/* click for muslim button */
		muslim.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("muslim")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 1 selects topics[1], "Muslim", which the switch maps to muslim.html.
					i.putExtra("web_pos", 1);
					startActivity(i);
					
			}
		});
		/* click for jews button */
		jew.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("jews")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// Jews sits third on this screen but is index 8 in webview's topics. The value
					// must follow that array, not the button order.
					i.putExtra("web_pos", 8);
					startActivity(i);
					
			}
		});
		/* button click for beliefs button */
		beli.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("belief")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 3 is "Beliefs" in webview's list and loads beliefs.html.
					i.putExtra("web_pos", 3);
					startActivity(i);
					
			}
		});
		/* button click for muhammad button */
		muhammad.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("muhammad")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// Muhammad is index 2, ahead of Beliefs at 3, matching the order of the topics
					// array.
					i.putExtra("web_pos", 2);
					startActivity(i);
					
			}
		});
		/* button click for jesus button */
		jesus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("jesus")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 4 maps to "Jesus" and jesus.html.
					i.putExtra("web_pos", 4);
					startActivity(i);
					
			}
		});
		/* button click for sects button */
		sects.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("sects")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 5 maps to "Sects" and sects.html.
					i.putExtra("web_pos", 5);
					startActivity(i);
					
			}
		});
		/* button click for pillars button */
		pillars.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("pillars")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 6);
					startActivity(i);
					
			}
		});
		/* button click for worship button */
		worship.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("worship")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 7);
					startActivity(i);
					
			}
		});
		/* button click for women button */
		women.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("women")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// Women takes 9 because index 8 already belongs to the Jews button above.
					i.putExtra("web_pos", 9);
					startActivity(i);
					
			}
		});
		/* button click for diet button */
		diet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("diet")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 10);
					startActivity(i);
					
			}
		});
		/* button click for jihad button */
		jihad.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("jihad")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 11);
					startActivity(i);
					
			}
		});
		/* button click for Islamic year button */
		islamicyear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("islamicyear")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 12 is shown in the dropdown as "Islamic year" and loads islamicyear.html.
					i.putExtra("web_pos", 12);
					startActivity(i);
					
			}
		});
		/* button click for festivals button */
		festival.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("festivals")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 13);
					startActivity(i);
					
			}
		});
		/* button click for sharia button */
		shria.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("sharia")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 14 selects "Sharia" and sharia.html.
					i.putExtra("web_pos", 14);
					startActivity(i);
					
			}
		});
		/* button click for spreading button */
		spreading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("spreading")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 15);
					startActivity(i);
					
			}
		});
		/* button click for terrorism button */
		terrorism.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("terrorism")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 16);
					startActivity(i);
					
			}
		});
		/* button click for fundamentalism  button */
		fundamentalisum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("fundamentalism")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 17 loads fundamentalisum.html, whose asset name is spelled like this view's
					// id.
					i.putExtra("web_pos", 17);
					startActivity(i);
					
			}
		});
		/* button click for faiths  button */
		faiths.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("faiths")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					i.putExtra("web_pos", 18);
					startActivity(i);
					
			}
		});
		/* button click for dress  button */
		dress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tracker.send(new HitBuilders.EventBuilder()
			    .setCategory("ui_button")
			    .setAction("click")
			    .setLabel("dress")
			    .build());
					Intent i = new Intent(MainActivity.this,webview.class);
					// 19 is the last index in webview's twenty-entry topics array. A new topic
					// needs a new entry there, a new switch case and a new value here.
					i.putExtra("web_pos", 19);
					startActivity(i);
					
			}
		});
	}

	
}
