/*
 * Derives an OkHttp client from a given client or wrapper with one extra application interceptor
 * appended; newBuilder keeps the source client's other settings and leaves the source itself
 * unchanged.
 */
package com.velravik.sdk.http.client;

import com.velravik.sdk.http.okhttp.intercept.http.AbstractHttpInterceptor;

import okhttp3.OkHttpClient;

public class InterceptorClientWrapper extends OkHttpClientWrapper {
    private AbstractHttpInterceptor interceptor;

    public InterceptorClientWrapper(OkHttpClientWrapper wrapper, AbstractHttpInterceptor interceptor) {
        this(wrapper.getClient(), interceptor);
    }

    public InterceptorClientWrapper(OkHttpClient okHttpClient, AbstractHttpInterceptor interceptor) {
        // The interceptor must be set before wrap runs, because wrap reads it; a null interceptor
        // yields a plain copy, and a null client throws NullPointerException.
        this.interceptor = interceptor;
        client = wrap(okHttpClient);
    }

    @Override
    protected OkHttpClient wrap(OkHttpClient okHttpClient) {
        if (okHttpClient != null) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            return builder.build();
        } else {
            throw new NullPointerException("okHttpClient is null");
        }
    }
}
