package com.velravik.sdk.http.okhttp.okhttpclient;

/**
 * The kinds of base client OkHttpClientFactory builds.
 */
public enum OkHttpClientType {
    /**
     * Standard certificate and host name checks.
     */
    DEFAULT
}
