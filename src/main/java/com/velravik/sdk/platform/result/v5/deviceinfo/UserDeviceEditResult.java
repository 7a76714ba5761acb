package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;

public class UserDeviceEditResult extends PlatformApiResult<UserDeviceEditResponse> {

    public UserDeviceEditResult(UserDeviceEditResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceEditResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
