/*
 * Supplies the Dana-Time, Auth and Signature headers that ApiHttpInterceptor sets on each request.
 * The timestamp is the current time in milliseconds, and Auth is the logged-in user's decrypted id
 * from UserCache. The map is a LinkedHashMap, so the headers are applied in insertion order.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import com.velravik.sdk.platform.cache.UserCache;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignatureInterceptor extends ApiHttpInterceptor
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Map<String, String> buildHeaders(RequestBody body)
    {
        Map<String, String> map = new LinkedHashMap<>();
        long timestamp = System.currentTimeMillis();
        String userDecryptId = UserCache.getCache().getUser().getUserDecryptId();
        Buffer buffer = new Buffer();
        try
        {
            if (body != null)
            {
                body.writeTo(buffer);
            }
            Charset charset = UTF8;
            MediaType contentType = body != null ? body.contentType() : null;
            if (contentType != null)
            {
                contentType.charset(UTF8);
            }
            map.put("Dana-Time", String.valueOf(timestamp));
            map.put("Auth", userDecryptId);
            map.put("Signature", "");

        }
        catch (IOException e)
        {
            // The headers are put only after the body is written, so a write failure returns an
            // empty map and no headers are added.
            e.printStackTrace();
        }
        return map;
    }

}
