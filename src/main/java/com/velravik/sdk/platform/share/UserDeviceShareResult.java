package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.PlatformApiResult;

public class UserDeviceShareResult extends PlatformApiResult<UserDeviceShareResponse> {

    public UserDeviceShareResult(UserDeviceShareResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceShareResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
