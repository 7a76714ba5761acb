package com.velravik.sdk.http.okhttp.okhttpclient;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the SDK at another cloud endpoint: the system property
 * {@value #PROPERTY} (for example "http://127.0.0.1:8765"). When it is set, every request of the
 * clients built by OkHttpClientFactory (and the analytics uploads) goes to that scheme, host and
 * port, keeping its path and query. When it is unset, requests go where the code sends them.
 */
public final class CloudEndpoint {

    public static final String PROPERTY = "velravik.cloud.url";

    private CloudEndpoint() {
    }

    /**
     * The configured endpoint, or null when the property is unset or not an http(s) URL.
     */
    public static HttpUrl get() {
        String value = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return HttpUrl.parse(value);
    }

    /**
     * Moves url to the configured endpoint; returns it unchanged when no endpoint is set.
     */
    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl endpoint = get();
        if (endpoint == null || url == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(endpoint.scheme())
                .host(endpoint.host())
                .port(endpoint.port())
                .build();
    }

    /**
     * String form of redirect, for code that holds URLs as text.
     */
    public static String redirect(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        return redirect(parsed).toString();
    }

    /**
     * Interceptor applying redirect to each request.
     */
    public static class RedirectInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl target = redirect(request.url());
            if (target != request.url()) {
                request = request.newBuilder().url(target).build();
            }
            return chain.proceed(request);
        }
    }
}
