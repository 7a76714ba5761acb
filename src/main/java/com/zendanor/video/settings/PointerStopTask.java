package com.zendanor.video.settings;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a policy page inside the activity's web view instead of handing them to a
 * browser.
 */
class PointerStopTask extends WebViewClient {
    final Activity activity;

    PointerStopTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
