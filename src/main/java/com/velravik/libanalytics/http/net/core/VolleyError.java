package com.velravik.libanalytics.http.net.core;

/**
 * A failed request; networkResponse is set when the server answered (with a non-2xx status).
 */
public class VolleyError extends Exception {
    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + (response == null ? "?" : String.valueOf(response.statusCode)));
        this.networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }
}
