package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceAddResponse;

public class AddDeviceResult extends PlatformApiResult<UserDeviceAddResponse> {

    public AddDeviceResult(UserDeviceAddResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceAddResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
