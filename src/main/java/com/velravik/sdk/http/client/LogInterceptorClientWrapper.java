/*
 * Derives an OkHttp client with an HTTP logging interceptor appended, taken from the supplied
 * HttpLogInterceptorInterface or, when none is given, a default logger.
 */
package com.velravik.sdk.http.client;

import com.velravik.sdk.http.okhttp.intercept.log.HttpLogInterceptorInterface;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class LogInterceptorClientWrapper extends OkHttpClientWrapper {
    private HttpLogInterceptorInterface logInterceptor;

    public LogInterceptorClientWrapper(OkHttpClientWrapper wrapper, HttpLogInterceptorInterface logInterceptor) {
        this(wrapper.getClient(), logInterceptor);
    }

    public LogInterceptorClientWrapper(OkHttpClient okHttpClient, HttpLogInterceptorInterface logInterceptor) {
        // Set before wrap, which reads it through createLogInterceptor.
        this.logInterceptor = logInterceptor;
        client = wrap(okHttpClient);
    }


    private HttpLoggingInterceptor createLogInterceptor() {
        if (logInterceptor != null) {
            return logInterceptor.getHttpLogInterceptor();
        }
        // The default logs at BODY level, covering request and response lines, headers and bodies.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Override
    protected OkHttpClient wrap(OkHttpClient okHttpClient) {
        if (okHttpClient != null) {
            OkHttpClient.Builder builder = okHttpClient.newBuilder();
            // createLogInterceptor runs twice, once for the null test and once for the instance
            // that is added; with the default, each call builds a new logger.
            if (createLogInterceptor() != null) {
                builder.interceptors().add(createLogInterceptor());
            }
            return builder.build();
        } else {
            throw new NullPointerException("okHttpClient is null");
        }
    }
}
