/*
 * Response for UserDeviceDelRequest, which is imported from the v5 deviceinfo request package;
 * Body declares no fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.UserDeviceDelRequest;

public class UserDeviceDelResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceDelRequest> getRelateRequestClass() {
        return UserDeviceDelRequest.class;
    }
}
