package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.deviceinfo.UserDeviceDetailInfoResponse;

public class UserDeviceDetailInfoResult extends PlatformApiResult<UserDeviceDetailInfoResponse> {

    public UserDeviceDetailInfoResult(UserDeviceDetailInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceDetailInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
