/*
 * Runs the ApiHttpInterceptor flow without adding headers; a null map leaves each request
 * unchanged.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import okhttp3.RequestBody;

import java.util.Map;

public class NullHeaderInterceptor extends ApiHttpInterceptor
{
    @Override
    public Map<String, String> buildHeaders(RequestBody body)
    {
        return null;
    }
}
