/*
 * Response for CreateHomeAreaRequest; the override names that class, and body refers to a
 * fieldless Body.
 */
package com.velravik.sdk.platform.response.home;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.home.CreateHomeAreaRequest;

public class CreateHomeAreaResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CreateHomeAreaRequest> getRelateRequestClass() {
        return CreateHomeAreaRequest.class;
    }
}
