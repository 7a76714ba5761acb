/*
 * Callback that re-authenticates; a true result makes ApiHttpInterceptor resend the request once.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

public interface AuthFailureInterceptor
{
    boolean reAuth();
}
