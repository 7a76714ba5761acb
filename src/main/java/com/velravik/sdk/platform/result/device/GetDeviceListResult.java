package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceListResponse;

public class GetDeviceListResult extends PlatformApiResult<UserDeviceListResponse> {

    public GetDeviceListResult(UserDeviceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceListResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
