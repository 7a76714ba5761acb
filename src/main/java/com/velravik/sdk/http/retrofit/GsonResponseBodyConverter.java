/*
 * Decodes a response body in two passes: first as the shared BaseResponse envelope to check the
 * result code, then with the adapter for the declared type. A non-success code sends a
 * token-expiry or forced-logout broadcast when it matches one of them, then fails the call with
 * PlatformApiError.
 */
package com.velravik.sdk.http.retrofit;

import com.velravik.sdk.forcelogout.ForceLogoutUtil;
import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.constant.base.ResultCode;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.token.TokenExpiryBroadcaster;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

        // The body is read into a String once, because it is parsed twice and a ResponseBody
        // stream can be consumed only once.
        String body = value.string();
        try {
            BaseResponse baseResponse = gson.fromJson(body, BaseResponse.class);
            if (baseResponse.getCode() != ResultCode.SUCCESS) {
                // Token expiry is tested first, so a code that matches both checks sends only the
                // token-expired broadcast; every non-success code still throws.
                if (TokenExpiryBroadcaster.isTokenExpiredCode(baseResponse.getCode())) {
                    TokenExpiryBroadcaster.sendTokenExpiredBroadcast();
                } else if (ForceLogoutUtil.isForceLogout(baseResponse.getCode())) {
                    ForceLogoutUtil.sentForceLogoutBroadcast();
                }
                throw new PlatformApiError(baseResponse.getCode());
            }

            return adapter.fromJson(body);
        }finally {
            value.close();
        }
    }
}
