/*
 * Response for UserOrderCloudAddRequest; the override names that request class and Body defines no
 * fields.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserOrderCloudAddRequest;

public class UserOrderCloudAddResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserOrderCloudAddRequest> getRelateRequestClass() {
        return UserOrderCloudAddRequest.class;
    }
}
