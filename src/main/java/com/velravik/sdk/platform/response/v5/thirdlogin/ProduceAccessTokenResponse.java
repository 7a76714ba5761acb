/*
 * Holds the reply paired with ProduceAccessTokenRequest for third-party login. Its body has every
 * credential and user field of the email-or-phone binding reply, plus user_type, phone_code and
 * trd_cloud_token, so callers read both the platform token and the separate trdCloud token.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.ProduceAccessTokenRequest;

/**
 * 第三方登录接口REST
 */
public class ProduceAccessTokenResponse extends BaseResponse{

    public Body body;

    @Override
    public Class<ProduceAccessTokenRequest> getRelateRequestClass() {
        return ProduceAccessTokenRequest.class;
    }

    public class Body{
        //用户类型
        public int user_type;
        //用户名称
        public String user_name;
        //手机号国家编码
        public String phone_code;
        //凭据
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
        //trdCloud的token
        public String trd_cloud_token;
    }
}
