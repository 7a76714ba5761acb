/*
 * Forwards the WebView's loading progress, from 0 to 100, to the order detail activity's
 * determinate progress bar.
 */
package com.velravik.cloud.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OrderDetailChromeClient extends WebChromeClient {
	final OrderDetailWebViewActivity activity;
	
	OrderDetailChromeClient(OrderDetailWebViewActivity activity) {
		this.activity = activity;
	}
	
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
	}
}
