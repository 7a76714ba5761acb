package com.velravik.sdk.http.okhttp.intercept.log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the logging interceptor that LogInterceptorClientWrapper adds to a client.
 */
public interface HttpLogInterceptorInterface {
    HttpLoggingInterceptor getHttpLogInterceptor();
}
