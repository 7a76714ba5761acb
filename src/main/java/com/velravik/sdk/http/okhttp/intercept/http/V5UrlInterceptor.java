/*
 * Rewrites v5 API URLs before they are sent. The %1s placeholder is replaced by the app's client
 * id, read from its metadata. For a logged-in user, the user token is appended to the end of the
 * URL, which for paths ending in token= fills that parameter. URLs containing 0.notoken get only
 * the client id, and no headers are added.
 */
package com.velravik.sdk.http.okhttp.intercept.http;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.utils.MetaDataUtil;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Map;

public class V5UrlInterceptor extends ApiHttpInterceptor {

    private final static String TAG = "V5ApiHttpInterceptor";

    private  final String noToken = "0.notoken";

    @Override
    public Request rewriteRequest(Request request) {

        HttpUrl url = request.url();
        // The no-token check comes first, so these URLs are rewritten whether or not a user is
        // logged in.
        if (url.url().toString().contains(noToken)) {
            String newUrl = url.url().toString().replace("%1s", MetaDataUtil.getClientId(Velravik.get().getBuilder().getContext()));
            return request.newBuilder().url(newUrl).build();
        }
        String newUrl = "";
        newUrl = url.url().toString().replace("%1s", MetaDataUtil.getClientId(Velravik.get().getBuilder().getContext()));
        // When no user is logged in, the original request is returned unchanged and the current
        // user is logged.
        if (UserCache.getCache().getUser().isLogin()) {
            newUrl = newUrl + (UserCache.getCache().getUser().getUserToken());
            return request.newBuilder().url(newUrl).build();
        } else {
            Log.e(TAG, "supplementUrl: user=" + UserCache.getCache().getUser());
            return request;
        }

    }

    @Override
    public Map<String, String> buildHeaders(RequestBody body)
    {
        return null;
    }
}
