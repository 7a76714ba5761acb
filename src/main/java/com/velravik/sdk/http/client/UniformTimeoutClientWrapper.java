/*
 * Derives an OkHttp client that uses a single timeout, in milliseconds, for connecting, reading
 * and writing.
 */
package com.velravik.sdk.http.client;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class UniformTimeoutClientWrapper extends OkHttpClientWrapper {
    private final long timeout;
    private OkHttpClient wrappedClient;

    public UniformTimeoutClientWrapper(OkHttpClientWrapper wrapper, long timeout) {
        this(wrapper.getClient(), timeout);
    }

    public UniformTimeoutClientWrapper(OkHttpClient client, long timeout) {
        this.timeout = timeout;
        wrappedClient = wrap(client);
    }

    @Override
    protected OkHttpClient wrap(OkHttpClient client) {
        if (client != null) {
            OkHttpClient.Builder builder = client.newBuilder();
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
            return builder.build();
        }
        // A null source throws nothing here: wrappedClient and therefore getClient end up null.
        return null;
    }

    @Override
    public OkHttpClient getClient() {
        return wrappedClient;
    }
}
