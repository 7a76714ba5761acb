package com.velravik.libanalytics.http.net.core;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request of the analytics queue. Subclasses give the body, parse the answer and hand the
 * parsed result to their listener.
 */
public abstract class Request<T> {

    /**
     * Methods as the analytics code numbers them.
     */
    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;
    private volatile boolean canceled;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Extra headers; none by default.
     */
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /**
     * The body to send; null (no body) by default.
     */
    public byte[] getBody() {
        return null;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(T response);

    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + method + " " + url + "}";
    }
}
