package com.velravik.sdk.http.client;

import d.M;

import java.util.concurrent.TimeUnit;

/**
 * Applies one timeout, in milliseconds, to three builder settings.
 */
public class UniformTimeoutClientWrapper extends OkHttpClientWrapper {
    private final long timeout;
    private M wrappedClient;

    public UniformTimeoutClientWrapper(OkHttpClientWrapper wrapper, long timeout) {
        this(wrapper.getClient(), timeout);
    }

    public UniformTimeoutClientWrapper(M client, long timeout) {
        // Must be set before wrap(), which reads it.
        this.timeout = timeout;
        wrappedClient = wrap(client);
    }

    @Override
    protected M wrap(M client) {
        if (client != null) {
            M.a_2 builder = client.r();
            builder.b(timeout, TimeUnit.MILLISECONDS);
            builder.d(timeout, TimeUnit.MILLISECONDS);
            builder.e(timeout, TimeUnit.MILLISECONDS);
            return builder.a();
        }
        // A null client yields null instead of throwing, so getClient can return null.
        return null;
    }

    @Override
    public M getClient() {
        return wrappedClient;
    }
}
