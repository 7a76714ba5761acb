/*
 * Same behavior as HtmlLoadCallback: non-null HTML goes into the activity's WebView as UTF-8
 * text/html under baseUrl, and null leaves the page unchanged.
 */
package com.velravik.cloud.activity;

import rx.functions.Action1;

class HtmlLoadCallbackAlt implements Action1<String> {

    final OrderDetailWebViewActivity activity;

    final String baseUrl;

    HtmlLoadCallbackAlt(OrderDetailWebViewActivity activity, String baseUrl) {
        this.activity = activity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void call(String html) {
        if (html != null) {
            activity.webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        }
    }

}
