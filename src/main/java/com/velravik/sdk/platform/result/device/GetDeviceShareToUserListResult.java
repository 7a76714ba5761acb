package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDevicesShareListResponse;

public class GetDeviceShareToUserListResult extends PlatformApiResult<UserDevicesShareListResponse> {

    public GetDeviceShareToUserListResult(UserDevicesShareListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDevicesShareListResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
