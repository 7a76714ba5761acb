package com.velravik.sdk.http.okhttp.okhttpclient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the base OkHttp clients of the SDK. Each one first applies the CloudEndpoint setting.
 */
public class OkHttpClientFactory {

    private static final long DEFAULT_TIMEOUT_MS = 15000;

    private OkHttpClientFactory() {
    }

    public static OkHttpClient create(OkHttpClientType type) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(new CloudEndpoint.RedirectInterceptor());
        return builder.build();
    }
}
