/*
 * Hands out one lazily built OkHttp client per API version, plus one for interfaces without a
 * version, all from a singleton under its own lock. getClient returns the cached client or builds
 * it: createInterceptor picks the interceptor for the version, and build gives that interceptor
 * the SDK's auth-failure interceptor, starts from the factory's default client (which already
 * applies CloudEndpoint), sets ResolvedHostVerifier as its host name verifier, and wraps it with
 * the timeout and interceptor wrappers. Clients are never removed from the cache, so the
 * auth-failure interceptor is read only once per client, when that client is built.
 */
package com.velravik.sdk.http.okhttp.okhttpclient;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.http.annotation.ApiVersion;
import com.velravik.sdk.http.client.InterceptorClientWrapper;
import com.velravik.sdk.http.client.TimeoutClientWrapper;
import com.velravik.sdk.http.okhttp.intercept.http.ApiHttpInterceptor;
import com.velravik.sdk.http.okhttp.intercept.http.NullHeaderInterceptor;
import com.velravik.sdk.http.okhttp.intercept.http.SignatureInterceptor;
import com.velravik.sdk.http.okhttp.intercept.http.V5UrlInterceptor;

import java.util.EnumMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Keeps one API client per platform API version: v3 and v4 requests carry the signature headers,
 * v5 requests get the client id and user token in their URL, and interfaces without a version get
 * no extra headers. Each client re-sends once after the installed AuthFailureInterceptor re-auths.
 */
public class OkHttpClientManager {

    /**
     * Passed to TimeoutClientWrapper for every built client; the connect timeout is shorter than
     * the factory's 15 s default.
     */
    private static final long CONNECT_TIMEOUT_MS = 8000;
    private static final long READ_TIMEOUT_MS = 15000;

    private static final OkHttpClientManager INSTANCE = new OkHttpClientManager();

    /**
     * Only versions requested so far have an entry; reads and writes happen inside the
     * synchronized getClient.
     */
    private final Map<ApiVersion.Version, OkHttpClient> clients = new EnumMap<>(ApiVersion.Version.class);
    private OkHttpClient unversionedClient;

    private OkHttpClientManager() {
    }

    public static OkHttpClientManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for the same version at once build a single client.
     */
    public synchronized OkHttpClient getClient(ApiVersion.Version version) {
        // A null version is what ApiVersionAnnotationParser returns for an interface without
        // @ApiVersion.
        if (version == null) {
            if (unversionedClient == null) {
                unversionedClient = build(new NullHeaderInterceptor());
            }
            return unversionedClient;
        }
        OkHttpClient client = clients.get(version);
        if (client == null) {
            client = build(createInterceptor(version));
            clients.put(version, client);
        }
        return client;
    }

    private ApiHttpInterceptor createInterceptor(ApiVersion.Version version) {
        switch (version) {
            case CMS_V5:
                return new V5UrlInterceptor();
            case CMS_V3:
            case CMS_V4:
            // Any version other than CMS_V5 ends up with the signature interceptor.
            default:
                return new SignatureInterceptor();
        }
    }

    private OkHttpClient build(ApiHttpInterceptor interceptor) {
        interceptor.setAuthFailureInterceptor(Velravik.get().getAuthFailureInterceptor());
        OkHttpClient base = OkHttpClientFactory.create(OkHttpClientType.DEFAULT).newBuilder()
                .hostnameVerifier(new ResolvedHostVerifier())
                .build();
        // The timeout wrapper goes on first, and the API interceptor is added to the resulting
        // client.
        TimeoutClientWrapper timeout = new TimeoutClientWrapper(base, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS);
        return new InterceptorClientWrapper(timeout, interceptor).getClient();
    }
}
