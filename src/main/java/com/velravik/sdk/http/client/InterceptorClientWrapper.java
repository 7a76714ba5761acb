package com.velravik.sdk.http.client;

import com.velravik.sdk.http.okhttp.intercept.http.AbstractHttpInterceptor;

import d.M;

/**
 * Adds one interceptor to a derived client. With a null interceptor, nothing is added.
 */
public class InterceptorClientWrapper extends OkHttpClientWrapper {
    private AbstractHttpInterceptor interceptor;

    public InterceptorClientWrapper(OkHttpClientWrapper wrapper, AbstractHttpInterceptor interceptor) {
        this(wrapper.getClient(), interceptor);
    }

    public InterceptorClientWrapper(M okHttpClient, AbstractHttpInterceptor interceptor) {
        // Must be assigned before wrap(), which reads it.
        this.interceptor = interceptor;
        client = wrap(okHttpClient);
    }

    @Override
    protected M wrap(M okHttpClient) {
        if (okHttpClient != null) {
            M.a_2 builder = okHttpClient.r();
            if (interceptor != null) {
                builder.a(interceptor);
            }
            return builder.a();
        } else {
            throw new NullPointerException("okHttpClient is null");
        }
    }
}
