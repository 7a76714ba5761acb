/*
 * Response whose body holds a customer_id and a token string, linked back to
 * GenerateBraintreeTokenRequest through getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GenerateBraintreeTokenRequest;

public class GenerateBraintreeTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
        public String customer_id;
        public String token;
    }

    @Override
    public Class<GenerateBraintreeTokenRequest> getRelateRequestClass() {
        return GenerateBraintreeTokenRequest.class;
    }
}
