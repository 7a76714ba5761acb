/*
 * Posts a JSON body to a URL synchronously and copies the response's Set-Cookie header into the
 * WebView cookie store for that URL. It then returns the response body text, or null on an I/O
 * failure. It is an Rx function whose input value is ignored.
 */
package com.velravik.cloud.activity;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientFactory;
import com.velravik.sdk.http.okhttp.okhttpclient.OkHttpClientType;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;

import rx.functions.Func1;

import java.io.IOException;

class CookiePostFunction implements Func1<Object, String> {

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
        // payType 2 selects the first Referer value; any other value selects the second.
        String domain = activity.payType == 2 ? "https://payment.example" : "vendor.example";
        OkHttpClient okhttpClient = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, body);
        Call call = okhttpClient.newCall(
                new Request.Builder()
                        .post(requestBody)
                        .url(url)
                        .header("Referer", domain)
                        .build());
        try {
            // execute blocks the calling thread until the response arrives, so this must run off
            // the UI thread.
            Response response = call.execute();
            // createInstance must come before the getInstance().sync() call below.
            CookieSyncManager.createInstance(activity);
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            // Clears existing session cookies before the new one is set, so an earlier session
            // cookie doesn't remain beside it.
            manager.removeSessionCookie();
            // OkHttp's header returns the last value when several Set-Cookie headers are sent, so
            // one cookie is stored.
            String setCookie = response.header("Set-Cookie");
            manager.setCookie(url, setCookie);
            CookieSyncManager.getInstance().sync();

            // string() reads and closes the body, so it can be read only once.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // Failure reaches the next Rx step as a null value, not as an error event.
            return null;
        }
    }
}
