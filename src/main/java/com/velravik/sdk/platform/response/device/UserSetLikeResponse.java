/*
 * Response tied to UserSetLikeRequest by the override; its Body declares no fields to read.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserSetLikeRequest;

public class UserSetLikeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserSetLikeRequest> getRelateRequestClass() {
        return UserSetLikeRequest.class;
    }
}
