/*
 * Response for UserOrderCloudCheckRequest; getRelateRequestClass returns that class, while body
 * holds a fieldless Body or null.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserOrderCloudCheckRequest;

public class UserOrderCloudCheckResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserOrderCloudCheckRequest> getRelateRequestClass() {
        return UserOrderCloudCheckRequest.class;
    }
}
