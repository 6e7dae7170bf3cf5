/*
 * WebViewClient that WebActivity installs; its override of the error callback has an empty body,
 * so load errors cause no action here.
 */
package com.jalnotro.zundai.invest;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebErrorClient extends WebViewClient {
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	final WebActivity activity;

	WebErrorClient(WebActivity activity) {
		this.activity = activity;
	}
}
