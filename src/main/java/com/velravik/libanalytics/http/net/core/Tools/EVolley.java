/*
 * Implements Network on HttpURLConnection. Each call opens one connection, sends the request's
 * headers and optional body, reads the whole answer and the first value of each header, then
 * disconnects. newRequestQueue ignores its context and builds a fresh queue with its own worker
 * thread on every call.
 */
package com.velravik.libanalytics.http.net.core.Tools;

import android.content.Context;

import com.velravik.libanalytics.http.net.core.Network;
import com.velravik.libanalytics.http.net.core.NetworkResponse;
import com.velravik.libanalytics.http.net.core.Request;
import com.velravik.sdk.http.okhttp.okhttpclient.CloudEndpoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the analytics request queue over HttpURLConnection. Each request goes to its URL, moved
 * to the CloudEndpoint setting when that is set.
 */
public class EVolley {

    /**
     * Used both as the connect timeout and as the read timeout.
     */
    private static final int TIMEOUT_MS = 15000;

    private EVolley() {
    }

    public static com.velravik.libanalytics.http.net.core.RequestQueue newRequestQueue(Context context) {
        return new com.velravik.libanalytics.http.net.core.RequestQueue(new UrlConnectionNetwork());
    }

    static class UrlConnectionNetwork implements Network {
        @Override
        public NetworkResponse performRequest(Request<?> request) {
            HttpURLConnection connection = null;
            try {
                // CloudEndpoint.redirect may change the URL before it is opened. A malformed
                // result throws MalformedURLException, which is an IOException and is handled
                // below.
                URL url = new URL(CloudEndpoint.redirect(request.getUrl()));
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                // Caching is turned off, in line with analytics answers never being cached.
                connection.setUseCaches(false);
                connection.setRequestMethod(methodName(request.getMethod()));
                Map<String, String> headers = request.getHeaders();
                if (headers != null) {
                    for (Map.Entry<String, String> h : headers.entrySet()) {
                        connection.setRequestProperty(h.getKey(), h.getValue());
                    }
                }
                byte[] body = request.getBody();
                // Only a non-null body turns on output and sets Content-Type, so a request with no
                // body sends neither.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                }
                int status = connection.getResponseCode();
                // Statuses of 400 and above are read from the error stream, which can be null;
                // readAll turns null into an empty body.
                InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                byte[] data = readAll(in);
                Map<String, String> responseHeaders = new HashMap<>();
                for (Map.Entry<String, List<String>> h : connection.getHeaderFields().entrySet()) {
                    // The status line comes under a null key and is skipped. For a repeated
                    // header, only its first value is kept.
                    if (h.getKey() != null && h.getValue() != null && !h.getValue().isEmpty()) {
                        responseHeaders.put(h.getKey(), h.getValue().get(0));
                    }
                }
                return new NetworkResponse(status, data, responseHeaders);
            } catch (IOException e) {
                // performRequest declares no checked exception, so the IOException is wrapped.
                // RequestQueue catches the RuntimeException and delivers it as a VolleyError.
                throw new RuntimeException("request " + request + " failed: " + e.getMessage(), e);
            } finally {
                if (connection != null) {
                    // This runs on success and failure alike, after the body has been read in
                    // full.
                    connection.disconnect();
                }
            }
        }

        private static String methodName(int method) {
            switch (method) {
                case Request.Method.POST:
                    return "POST";
                case Request.Method.PUT:
                    return "PUT";
                default:
                    return "GET";
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            if (in == null) {
                return new byte[0];
            }
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                // Each read takes up to 4096 bytes, and the loop ends when read returns -1; all
                // the bytes gathered are then returned, and the stream is closed even if a read
                // fails.
                while ((n = in.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                return bos.toByteArray();
            } finally {
                in.close();
            }
        }
    }
}
