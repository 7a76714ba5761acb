/*
 * Derives an OkHttp client with given connect and read timeouts in milliseconds; the write timeout
 * and other settings stay those of the source client.
 */
package com.velravik.sdk.http.client;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class TimeoutClientWrapper extends OkHttpClientWrapper {
    /**
     * 8000 ms, eight seconds, held until a constructor assigns the passed values.
     */
    private static final long DEFAULT_CONNECT_TIMEOUT = 8000;
    private static final long DEFAULT_READ_TIMEOUT = 8000;
    private long connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private long readTimeout = DEFAULT_READ_TIMEOUT;
    private OkHttpClient wrappedClient;

    public TimeoutClientWrapper(OkHttpClientWrapper wrapper, long connectTimeout, long readTimeout) {
        this(wrapper.getClient(), connectTimeout, readTimeout);
    }

    public TimeoutClientWrapper(OkHttpClient client, long connectTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        // The result goes to wrappedClient rather than the base client field, which is why
        // getClient is overridden; a null client throws NullPointerException.
        wrappedClient = wrap(client);

    }


    @Override
    protected OkHttpClient wrap(OkHttpClient client) {
        if (client != null) {
            return client.newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .build();
        } else {
            throw new NullPointerException("OkHttpClient is null");
        }

    }

    @Override
    public OkHttpClient getClient() {
        return wrappedClient;
    }
}
