/*
 * Holds the reply paired with PlugConnectEmailOrPhoneRequest, which binds a third-party user to an
 * email or phone number; the body returns the access token, secret and access keys, user ID and
 * name, and int values for terminal user, ddp_cipher_suite and perfect state.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.PlugConnectEmailOrPhoneRequest;

/**
 * 第三方用户和邮箱、手机号码绑定接口
 */
public class PlugConnectEmailOrPhoneResponse extends BaseResponse{

    public Body body;

    @Override
    public Class<PlugConnectEmailOrPhoneRequest> getRelateRequestClass() {
        return PlugConnectEmailOrPhoneRequest.class;
    }

    public class Body{
        //token，凭据
        public String access_token;
        //dnsdk secrerKey
        public String secret_key;
        //dnsdk acc_key
        public String access_key;
        //是否是终端用户
        public int is_terminal;
        //ddp数字
        public int ddp_cipher_suite;
        //成员ID
        public String user_id;
        //用户完美度
        public int is_perfect;
        //用户名称
        public String user_name;
    }
}
