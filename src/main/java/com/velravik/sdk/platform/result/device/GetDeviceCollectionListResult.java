package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.UserGetLikeResponse;

public class GetDeviceCollectionListResult extends PlatformApiResult<UserGetLikeResponse> {

    public GetDeviceCollectionListResult(UserGetLikeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserGetLikeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
