package com.velravik.cloud.activity;

import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;

import d.M;
import d.P;
import d.n;

import g.d.A;

import java.io.IOException;

class HttpPostFunction implements A<Object, String> {

    final OrderDetailWebViewActivity activity;

    final String url;

    HttpPostFunction(OrderDetailWebViewActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public String call(Object o) {
        // Same Referer choice as CookiePostFunction: payType 2 sends the https form.
        String domain = activity.payType == 2 ? "https://payment.example" : "vendor.example";
        M okhttpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        n call = okhttpClient.a(
                new P.a_2()
                .b(url)
                .a("Referer", domain)
                .a());
        try {
            // Blocking call that returns the body text. It must run off the main thread and
            // returns null on IOException.
            return call.execute().a().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }
}
