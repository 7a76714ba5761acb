/*
 * Ties the history screen's progress bar to page events, showing it when a page starts and hiding
 * it when it finishes, and cancels any load that hits an SSL error.
 */
package com.velravik.cloud.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HistoryWebViewClient extends WebViewClient{
	final HistoryOrdersActivity activity;
	
	HistoryWebViewClient(HistoryOrdersActivity activity) {
		this.activity = activity;
	}
	public void onPageFinished(WebView view, String url) {
		activity.progressBar.setVisibility(View.GONE);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load instead of proceeding past the certificate error, so that page
		// does not display.
		handler.cancel();
	}
	
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Defers to the default behaviour, so the WebView decides how to handle each link.
		return super.shouldOverrideUrlLoading(view, url);
	}
}
