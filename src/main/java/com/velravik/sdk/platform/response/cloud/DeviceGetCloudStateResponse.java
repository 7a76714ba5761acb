package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.DeviceGetCloudStateRequest;

public class DeviceGetCloudStateResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DeviceGetCloudStateRequest> getRelateRequestClass() {
        return DeviceGetCloudStateRequest.class;
    }
}
