package com.velravik.sdk.http.client;

import d.M;

public abstract class OkHttpClientWrapper {
    protected M client;

    protected abstract M wrap(M client);

    /**
     * Subclasses either set client or override this method. The base version throws
     * NullPointerException while client is null.
     */
    public M getClient() {
        if (client != null) {
            return client;
        }
        throw new NullPointerException("OkHttpClientWraper is null");
    }
}
