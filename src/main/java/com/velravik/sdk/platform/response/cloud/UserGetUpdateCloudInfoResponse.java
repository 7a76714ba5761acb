/*
 * Response linked to UserGetUpdateCloudInfoRequest; body refers to a Body that declares no fields,
 * so it carries no readable values.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserGetUpdateCloudInfoRequest;

public class UserGetUpdateCloudInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserGetUpdateCloudInfoRequest> getRelateRequestClass() {
        return UserGetUpdateCloudInfoRequest.class;
    }
}
