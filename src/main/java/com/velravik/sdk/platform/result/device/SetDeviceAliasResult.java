package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeviceEditResponse;

public class SetDeviceAliasResult extends PlatformApiResult<UserDeviceEditResponse> {

    public SetDeviceAliasResult(UserDeviceEditResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceEditResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
