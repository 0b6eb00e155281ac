/*
 * Its content is one WebView, which the test reads back.
 */
package com.priratec.crosspromote;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Stand-in for the maker's cross-promotion screen, which is not to be had here: it shows in a
 * WebView what the address in the "URL" extra serves.
 */
public class CrossPromote extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
