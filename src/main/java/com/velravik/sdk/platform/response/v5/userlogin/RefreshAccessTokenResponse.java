/*
 * Reply paired with RefreshAccessTokenRequest; Body carries one string, access_token.
 */
package com.velravik.sdk.platform.response.v5.userlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userlogin.RefreshAccessTokenRequest;

public class RefreshAccessTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null when the reply leaves it unset, so check before use.
         */
        public String access_token;
    }

    @Override
    public Class<RefreshAccessTokenRequest> getRelateRequestClass() {
        return RefreshAccessTokenRequest.class;
    }
}
