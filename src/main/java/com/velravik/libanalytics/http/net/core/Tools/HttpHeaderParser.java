/*
 * Reads the charset and cache metadata from response headers, matching header names without regard
 * to case. parseCharset takes the charset parameter of Content-Type. parseCacheHeaders copies the
 * body, ETag and headers into a Cache.Entry and sets its expiry from the local clock plus max-age.
 */
package com.velravik.libanalytics.http.net.core.Tools;

import com.velravik.libanalytics.http.net.core.Cache;
import com.velravik.libanalytics.http.net.core.NetworkResponse;

import java.util.Map;

/**
 * Reads the charset and the cache metadata from response headers.
 */
public class HttpHeaderParser {

    private static final String DEFAULT_CHARSET = "ISO-8859-1";

    private HttpHeaderParser() {
    }

    /**
     * The charset named in Content-Type, ISO-8859-1 when none is named.
     */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = header(headers, "Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                // The split is on the first '=' only, so "text/html; charset=UTF-8" gives the pair
                // ("charset", "UTF-8") and returns UTF-8.
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return DEFAULT_CHARSET;
    }

    /**
     * The cache entry the headers describe: body, ETag, Date and the max-age of Cache-Control.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        Cache.Entry entry = new Cache.Entry();
        long now = System.currentTimeMillis();
        entry.data = response.data;
        entry.etag = header(response.headers, "ETag");
        entry.responseHeaders = response.headers;
        String date = header(response.headers, "Date");
        // A missing or unparseable Date leaves serverDate at 0.
        entry.serverDate = date == null ? 0 : parseDate(date);
        long maxAge = 0;
        String cacheControl = header(response.headers, "Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // If max-age appears more than once, the last readable one wins.
                if (token.startsWith("max-age=")) {
                    try {
                        // Offset 8 is the length of "max-age=", so "max-age=60" yields 60.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                        // an unreadable max-age counts as 0
                    }
                }
            }
        }
        // ttl is an absolute time. With max-age=60 it is now plus 60,000 ms; with no max-age it is
        // now, so isExpired becomes true as soon as the clock moves on.
        entry.ttl = now + maxAge * 1000;
        return entry;
    }

    private static long parseDate(String date) {
        try {
            // Locale.US is used so that English day and month names still parse on devices set to
            // other languages.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", java.util.Locale.US);
            return format.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String header(Map<String, String> headers, String name) {
        if (headers == null) {
            return null;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }
}
