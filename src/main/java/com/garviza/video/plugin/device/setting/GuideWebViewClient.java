/*
 * Keeps every link the guide page follows inside the same WebView, and stops loading a page whose
 * TLS certificate check fails, logging the error code.
 */
package com.garviza.video.plugin.device.setting;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garviza.foundation.logger.Log;

/**
 * Keeps the guide's links inside the screen's WebView and refuses pages whose certificate fails.
 */
class GuideWebViewClient extends WebViewClient {
    private static final String TAG = "UserGuideActivity";

    final UserGuideActivity activity;

    GuideWebViewClient(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Loading here and returning true keeps the navigation out of an external browser.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e(TAG, "ssl error, page not shown " + error.getPrimaryError());
        // Cancelling stops the load instead of showing the page.
        handler.cancel();
    }
}
