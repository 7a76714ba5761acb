/*
 * Response for UserGetLikeRequest; the override returns that class and Body declares no fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserGetLikeRequest;

public class UserGetLikeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserGetLikeRequest> getRelateRequestClass() {
        return UserGetLikeRequest.class;
    }
}
