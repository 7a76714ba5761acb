/*
 * Holds the login data from a produce-access-token response: an access token, a user id, profile
 * flags, a user type, a phone code, a user name, a cloud token and key material. createBy copies
 * all of it from the body once, during construction, and the getters read those copies.
 */
package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.ProduceAccessTokenResponse;

public class ProduceAccessTokenResult extends PlatformApiResult<ProduceAccessTokenResponse> {
    private String accessToken;
    private String userId;
    private int isPerfect;
    private int is_terminal;
    private int user_type;
    private String phone_code;
    private String user_name;
    private String trd_cloud_token;
    /**
     * access_key, secret_key and ddp_cipher_suite are public, so callers can read or change them
     * without accessors; ddp_cipher_suite has no getter at all.
     */
    public String access_key;
    public String secret_key;
    public int ddp_cipher_suite;


    public ProduceAccessTokenResult(ProduceAccessTokenResponse response) {
        super(response);
        createBy(response);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public int getIsPerfect() {
        return isPerfect;
    }

    public int getIs_terminal() {
        return is_terminal;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTrd_cloud_token() {
        return trd_cloud_token;
    }

    public String getAccess_key() {
        return access_key;
    }

    /**
     * Replaces the value copied from the response, so later calls to getAccess_key return the new
     * value.
     */
    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public String getSecret_key() {
        return secret_key;
    }

    @Override
    public void createBy(ProduceAccessTokenResponse response) {
        // A null body skips every assignment, leaving the strings null and the integers 0. In that
        // case getAccessToken returns null.
        if (response.body != null) {
            accessToken = response.body.access_token;
            userId = response.body.user_id;
            isPerfect = response.body.is_perfect;
            is_terminal = response.body.is_terminal;
            user_type = response.body.user_type;
            phone_code = response.body.phone_code;
            user_name = response.body.user_name;
            trd_cloud_token = response.body.trd_cloud_token;
            access_key = response.body.access_key;
            secret_key = response.body.secret_key;
            ddp_cipher_suite = response.body.ddp_cipher_suite;
        }
    }
}
