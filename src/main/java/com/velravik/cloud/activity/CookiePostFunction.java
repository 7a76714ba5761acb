package com.velravik.cloud.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;

import d.J;
import d.M;
import d.P;
import d.U;
import d.V;
import d.n;

import g.d.A;

import java.io.IOException;

/**
 * Sends a JSON body, copies the response's Set-Cookie header into the WebView cookie store and
 * returns the body text.
 */
class CookiePostFunction implements A<Object, String> {

    final OrderDetailWebViewActivity activity;

    final String body;
    final String url;

    CookiePostFunction(OrderDetailWebViewActivity activity, String body, String url) {
        this.activity = activity;
        this.body = body;
        this.url = url;
    }

    @Override
    public String call(Object o) {
        // A payType of 2 selects the full https Referer; any other value sends the bare host.
        String domain = activity.payType == 2 ? "https://payment.example" : "vendor.example";
        M okhttpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        J mediaType = J.b("application/json;charset=utf-8");
        U requestBody = U.create(mediaType, body);
        n call = okhttpClient.a(
                new P.a_2()
                        .c(requestBody)
                        .b(url)
                        .a("Referer", domain)
                        .a());
        try {
            // execute blocks, so this call must run off the main thread.
            V response = call.execute();
            CookieSyncManager.createInstance(activity);
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            // Existing session cookies are cleared before the new cookie is set, so earlier
            // session state does not carry over.
            manager.removeSessionCookie();
            String setCookie = response.b("Set-Cookie");
            manager.setCookie(url, setCookie);
            CookieSyncManager.getInstance().sync();

            return response.a().string();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException yields null instead of a body.
            return null;
        }
    }
}
