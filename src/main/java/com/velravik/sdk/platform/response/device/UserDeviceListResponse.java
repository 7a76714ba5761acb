package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.UserDeviceListRequest;

public class UserDeviceListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceListRequest> getRelateRequestClass() {
        return UserDeviceListRequest.class;
    }
}
