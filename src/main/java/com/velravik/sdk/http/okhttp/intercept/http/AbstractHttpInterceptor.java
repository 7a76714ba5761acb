/*
 * Common OkHttp Interceptor base type for this package's API interceptors; it adds nothing.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import okhttp3.Interceptor;

public abstract class AbstractHttpInterceptor implements Interceptor
{
}
