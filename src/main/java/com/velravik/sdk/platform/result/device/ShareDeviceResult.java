package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceShareResponse;

public class ShareDeviceResult extends PlatformApiResult<UserDeviceShareResponse> {

    public ShareDeviceResult(UserDeviceShareResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceShareResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
