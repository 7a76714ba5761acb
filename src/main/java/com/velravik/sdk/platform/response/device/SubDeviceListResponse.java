package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetSubDeviceListRequest;

public class SubDeviceListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetSubDeviceListRequest> getRelateRequestClass() {
        return GetSubDeviceListRequest.class;
    }
}
