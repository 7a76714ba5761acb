package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserSetLikeResponse;

public class SetDeviceCollectionResult extends PlatformApiResult<UserSetLikeResponse> {

    public SetDeviceCollectionResult(UserSetLikeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserSetLikeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
