package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.DeviceGetCloudStateResponse;

public class GetCloudStateResult extends PlatformApiResult<DeviceGetCloudStateResponse> {

    public GetCloudStateResult(DeviceGetCloudStateResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeviceGetCloudStateResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
