package com.miridor.folkprescription.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links of the page in the same WebView.
 */
class WebViewClientImpl extends WebViewClient {
	final OtherFunctionActivity activity;

	WebViewClientImpl(OtherFunctionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
