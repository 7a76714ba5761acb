package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUserDeviceCloudTokenRequest;

public class GetUserDeviceCloudTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetUserDeviceCloudTokenRequest> getRelateRequestClass() {
        return GetUserDeviceCloudTokenRequest.class;
    }
}
