package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetDeviceServersRequest;

public class GetDeviceServersResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDeviceServersRequest> getRelateRequestClass() {
        return GetDeviceServersRequest.class;
    }
}
