package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceDelResponse;

public class UserDeviceDelResult extends PlatformApiResult<UserDeviceDelResponse> {

    public UserDeviceDelResult(UserDeviceDelResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceDelResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
