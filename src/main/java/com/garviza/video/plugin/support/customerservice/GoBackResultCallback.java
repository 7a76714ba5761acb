/*
 * Logs the value returned by the page's clickBackBtn() script; WebView delivers it as JSON text,
 * so a function that returns nothing shows as null.
 */
package com.garviza.video.plugin.support.customerservice;

import android.webkit.ValueCallback;

import com.garviza.foundation.logger.Log;

class GoBackResultCallback implements ValueCallback<String> {
    final CustomerServiceWebViewActivity activity;

    GoBackResultCallback(CustomerServiceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String ignore) {
        Log.d("CSWebActivity", "webPageGoBack, onReceiveValue=" + ignore);
    }
}
