/*
 * Obtains the client token and customer id used for payment and delivers them to UserCache, to a
 * caller callback, or both. The public path, fetchClientToken, asks
 * CloudService.generateBraintreeToken and copies the result into a ClientTokenResponse. On success
 * it stores that object and passes it on; on error it stores null and passes null. The private
 * fetch posts a JSON request through OkHttp and parses the reply. There, saveCache picks one
 * destination: the cache or the callback, never both. In both paths, null stands for any failure.
 */
package com.velravik.sdk.cloud.v5;

import android.text.TextUtils;

import com.velravik.sdk.platform.cache.UserCache;
import com.velravik.sdk.platform.result.cloud.GenerateBraintreeTokenResult;
import com.velravik.sdk.utils.LogUtil;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.functions.Action1;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ClientTokenHelper {

    /**
     * Receives null on failure, so implementations must handle a null response.
     */
    public interface ClientTokenCallback {
        void clientToken(ClientTokenResponse response);
    }

    /**
     * Builds a request from the cached user's token and posts it as JSON to url plus the fixed
     * path, with 10-second connect, read and write timeouts.
     */
    private static void fetch(boolean saveCache, final ClientTokenCallback callback, String url) {
        ClientTokenRequest request = new ClientTokenRequest(UserCache.getCache().getUser().getUserToken(), 1);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        final Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(JSON, gson.toJson(request));
        Request httpRequest = new Request.Builder()
                .url(url + "/Braintree/V5/getClientToken")
                .post(body)
                .build();
        // enqueue returns at once, and OkHttp runs the callbacks below on its own background
        // thread, not the caller's.
        httpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("Braintree", "获取client_token失败：" + (e.getMessage() == null ? "unknown" : e.getMessage()));
                // With saveCache the callback is never invoked, even on failure; the cache is
                // reset to null instead.
                if (saveCache) {
                    UserCache.getCache().setClientTokenResponse(null);
                } else {
                    if (callback != null) {
                        callback.clientToken(null);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read as a string only once, so the text is kept for parsing.
                String json = response.body().string();
                LogUtil.e("Braintree", "获取client_token成功");
                try {
                    ClientTokenResponse clientTokenResponse = gson.fromJson(json, ClientTokenResponse.class);
                    // An empty or missing token becomes null, so a reply without a token looks the
                    // same as a failed request; an empty body makes Gson return null, and the
                    // resulting exception falls to the catch below.
                    if (TextUtils.isEmpty(clientTokenResponse.clientToken())) {
                        clientTokenResponse = null;
                    }
                    if (saveCache) {
                        UserCache.getCache().setClientTokenResponse(clientTokenResponse);
                    } else {
                        if (callback != null) {
                            callback.clientToken(clientTokenResponse);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("Braintree", "解析client_token出错：" + e.getMessage());
                    if (saveCache) {
                        UserCache.getCache().setClientTokenResponse(null);
                    } else {
                        if (callback != null) {
                            callback.clientToken(null);
                        }
                    }
                }
            }
        });
    }

    public static void fetchClientToken(final boolean saveCache, final ClientTokenCallback callback) {
        CloudService.getInstance().generateBraintreeToken(12305)
                .subscribe(new Action1<GenerateBraintreeTokenResult>() {
                    @Override
                    public void call(GenerateBraintreeTokenResult result) {
                        ClientTokenResponse clientTokenResponse = new ClientTokenResponse();
                        clientTokenResponse.setClientToken(result.getBraintreeToken());
                        clientTokenResponse.setCustomerId(result.getCustomerId());
                        // Here the cache is written whatever saveCache says, and the callback is
                        // also invoked when present.
                        UserCache.getCache().setClientTokenResponse(clientTokenResponse);
                        if (callback != null) {
                            callback.clientToken(clientTokenResponse);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears any earlier token, so AutoPayHelper will try again on its next
                        // check.
                        UserCache.getCache().setClientTokenResponse(null);
                        if (callback != null) {
                            callback.clientToken(null);
                        }
                    }
                });
    }
}
