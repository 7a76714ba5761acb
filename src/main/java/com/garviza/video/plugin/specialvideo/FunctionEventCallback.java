package com.garviza.video.plugin.specialvideo;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garviza.foundation.logger.Log;

/**
 * Keeps the H5 page's links inside its own WebView instead of handing them to a browser.
 */
class FunctionEventCallback extends WebViewClient {
    final H5WebViewActivity activity;

    FunctionEventCallback(H5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("H5WebViewActivity", "onPageFinished");
    }
}
