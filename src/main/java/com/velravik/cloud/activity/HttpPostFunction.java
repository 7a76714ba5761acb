/*
 * Fetches a URL synchronously with a Referer picked from the activity's payType and returns the
 * body text, or null on an I/O failure.
 */
package com.velravik.cloud.activity;

import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;

import rx.functions.Func1;

import java.io.IOException;

class HttpPostFunction implements Func1<Object, String> {

    final OrderDetailWebViewActivity activity;

    final String url;

    HttpPostFunction(OrderDetailWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public String call(Object o) {
        // Same Referer rule as CookiePostFunction: payType 2 selects the first value, anything
        // else the second.
        String domain = activity.payType == 2 ? "https://payment.example" : "vendor.example";
        OkHttpClient okhttpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        // The builder sets no request body, so OkHttp sends this as a GET.
        Call call = okhttpClient.newCall(
                new Request.Builder()
                .url(url)
                .header("Referer", domain)
                .build());
        try {
            // execute blocks, so call this off the UI thread; unlike CookiePostFunction, no
            // cookies are copied into the WebView.
            return call.execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }
}
