/*
 * Response for UserDevicesShareListRequest; body is a single Body reference, not a List, and Body
 * declares no fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserDevicesShareListRequest;

public class UserDevicesShareListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDevicesShareListRequest> getRelateRequestClass() {
        return UserDevicesShareListRequest.class;
    }
}
