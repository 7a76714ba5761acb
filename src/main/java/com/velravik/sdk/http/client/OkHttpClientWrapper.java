/*
 * Base for wrappers that derive a configured OkHttp client; the constructors that take another
 * wrapper let configurations be chained, and getClient throws while client is unset.
 */
package com.velravik.sdk.http.client;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientWrapper {
    protected OkHttpClient client;

    protected abstract OkHttpClient wrap(OkHttpClient client);

    public OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        throw new NullPointerException("OkHttpClientWraper is null");
    }
}
