/*
 * Response for UserDeleteSharedDevRequest; getRelateRequestClass returns that class and body holds
 * a Body with no declared fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserDeleteSharedDevRequest;

public class UserDeleteSharedDevResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeleteSharedDevRequest> getRelateRequestClass() {
        return UserDeleteSharedDevRequest.class;
    }
}
