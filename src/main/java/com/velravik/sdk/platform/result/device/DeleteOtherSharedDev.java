package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserDeleteSharedDevResponse;

public class DeleteOtherSharedDev extends PlatformApiResult<UserDeleteSharedDevResponse> {

    public DeleteOtherSharedDev(UserDeleteSharedDevResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeleteSharedDevResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
