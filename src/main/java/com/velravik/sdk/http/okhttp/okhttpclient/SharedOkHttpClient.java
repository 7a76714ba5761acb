package com.velravik.sdk.http.okhttp.okhttpclient;

import okhttp3.OkHttpClient;

/**
 * One default client shared by the transfer tasks, so they reuse its connection pool.
 */
public class SharedOkHttpClient {

    private static volatile OkHttpClient client;

    private SharedOkHttpClient() {
    }

    public static OkHttpClient get() {
        if (client == null) {
            synchronized (SharedOkHttpClient.class) {
                if (client == null) {
                    client = OkHttpClientFactory.create(OkHttpClientType.DEFAULT);
                }
            }
        }
        return client;
    }
}
