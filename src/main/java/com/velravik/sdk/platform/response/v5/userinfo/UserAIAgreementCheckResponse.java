/*
 * Holds the reply paired with UserAIAgreementCheckRequest, telling whether the user has accepted
 * the AI user agreement and where to fetch it. The body gives an accept flag, plain and scrollable
 * page URLs, the latest and previously accepted versions, and separate terms and privacy URLs.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserAIAgreementCheckRequest;

public class UserAIAgreementCheckResponse extends BaseResponse {

    public Body body;

    @Override
    public Class<UserAIAgreementCheckRequest> getRelateRequestClass() {
        return UserAIAgreementCheckRequest.class;
    }

    public class Body {
        /**
         * 用户是否已经接受协议
         * 1: 已接受
         * 0: 未接受
         */
        public int accept_agreement;

        /**
         * 当前网页版协议, 没有返回空字符串
         */
        public String agreement_url;

        /**
         * 最新版
         * 如果有隐私权和条款的话,使用这个
         * 否则用agreement_url
         */
        public String agreement_ver;

        /**
         * 可以滑动的网页版协议, 没有返回空字符串
         */
        public String agreement_url_scroll;

        /**
         * 用户之前同意的协议版本
         * 如果有隐私权和条款的话
         * 这里也可能有值
         */
        public String now_agreement_ver;

        /**
         * 条款拉取地址
         */
        public String agreement_term_url;

        /**
         * 隐私权拉取地址
         */
        public String agreement_privacy_url;
    }
}
