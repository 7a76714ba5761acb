/*
 * Copies the login data from the body of a connect-by-email-or-phone response into the result: an
 * access token, the user's identity, two integer flags and key material. Most values have getters,
 * while access_key, secret_key and ddp_cipher_suite are public fields that callers read directly.
 */
package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.PlugConnectEmailOrPhoneResponse;

public class PlugConnectEmailOrPhoneResult extends PlatformApiResult<PlugConnectEmailOrPhoneResponse> {
    private String accessToken;
    private String userId;
    private String user_name;
    /**
     * is_terminal and isPerfect keep the raw integers from the body rather than booleans, so
     * callers have to compare the values themselves.
     */
    private int is_terminal;
    private int isPerfect;
    public String access_key;
    public String secret_key;
    public int ddp_cipher_suite;

    public PlugConnectEmailOrPhoneResult(PlugConnectEmailOrPhoneResponse response) {
        super(response);
        createBy(response);
    }

    public String getAccessToken() {
        return accessToken;
    }


    public String getUserId() {
        return userId;
    }

    public int getIs_terminal() {
        return is_terminal;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public String getUser_name() {
        return user_name;
    }

    @Override
    public void createBy(PlugConnectEmailOrPhoneResponse response) {
        // Each assignment copies one body value unchanged, with no conversion or check.
        accessToken = response.body.access_token;
        user_name = response.body.user_name;
        userId = response.body.user_id;
        is_terminal = response.body.is_terminal;
        isPerfect = response.body.is_perfect;
        access_key = response.body.access_key;
        secret_key = response.body.secret_key;
        ddp_cipher_suite = response.body.ddp_cipher_suite;
    }
}
