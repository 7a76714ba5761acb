package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetUserDeviceCloudTokenResponse;

public class GetUserDeviceCloudTokenResult extends PlatformApiResult<GetUserDeviceCloudTokenResponse> {

    public GetUserDeviceCloudTokenResult(GetUserDeviceCloudTokenResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserDeviceCloudTokenResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
