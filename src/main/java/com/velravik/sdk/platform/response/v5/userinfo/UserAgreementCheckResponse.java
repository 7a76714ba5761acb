/*
 * Reply paired with UserAgreementCheckRequest; Body holds an acceptance flag plus agreement links
 * and two version strings.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserAgreementCheckRequest;

public class UserAgreementCheckResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * A Java int, so it reads 0 when the reply leaves it unset.
         */
        public int accept_agreement;
        public String agreement_privacy_url;
        public String agreement_term_url;
        public String agreement_url_scroll;
        /**
         * agreement_ver and now_agreement_ver are separate strings; nothing here compares them.
         */
        public String agreement_ver;
        public String now_agreement_ver;
    }

    @Override
    public Class<UserAgreementCheckRequest> getRelateRequestClass() {
        return UserAgreementCheckRequest.class;
    }
}
