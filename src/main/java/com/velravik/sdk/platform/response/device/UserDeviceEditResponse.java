/*
 * Response for UserDeviceEditRequest; the override names that class, and body refers to a
 * fieldless Body.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserDeviceEditRequest;

public class UserDeviceEditResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceEditRequest> getRelateRequestClass() {
        return UserDeviceEditRequest.class;
    }
}
