package com.velravik.sdk.http.client;

import com.velravik.sdk.http.okhttp.intercept.log.HttpLogInterceptorInterface;

import d.M;
import d.b.b_2;

public class LogInterceptorClientWrapper extends OkHttpClientWrapper {
    private HttpLogInterceptorInterface logInterceptor;

    public LogInterceptorClientWrapper(OkHttpClientWrapper wrapper, HttpLogInterceptorInterface logInterceptor) {
        this(wrapper.getClient(), logInterceptor);
    }

    public LogInterceptorClientWrapper(M okHttpClient, HttpLogInterceptorInterface logInterceptor) {
        // Must be assigned before wrap(), which reads it through createLogInterceptor.
        this.logInterceptor = logInterceptor;
        client = wrap(okHttpClient);
    }


    /**
     * The supplied interface's interceptor wins. With none supplied, a new logger set to BODY is
     * built, and each call builds a fresh one.
     */
    private b_2 createLogInterceptor() {
        if (logInterceptor != null) {
            return logInterceptor.getHttpLogInterceptor();
        }
        b_2 httpLoggingInterceptor = new b_2();
        httpLoggingInterceptor.a(b_2.a_2.BODY);
        return httpLoggingInterceptor;
    }

    @Override
    protected M wrap(M okHttpClient) {
        if (okHttpClient != null) {
            M.a_2 builder = okHttpClient.r();
            // Only a supplied interface can yield null here, and then no log interceptor is added.
            if (createLogInterceptor() != null) {
                builder.b().add(createLogInterceptor());
            }
            return builder.a();
        } else {
            throw new NullPointerException("okHttpClient is null");
        }
    }
}
