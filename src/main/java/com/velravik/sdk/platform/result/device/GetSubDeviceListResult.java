package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.SubDeviceListResponse;

public class GetSubDeviceListResult extends PlatformApiResult<SubDeviceListResponse> {

    public GetSubDeviceListResult(SubDeviceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SubDeviceListResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
