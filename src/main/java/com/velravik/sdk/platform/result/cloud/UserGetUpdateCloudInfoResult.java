package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserGetUpdateCloudInfoResponse;

public class UserGetUpdateCloudInfoResult extends PlatformApiResult<UserGetUpdateCloudInfoResponse> {

    public UserGetUpdateCloudInfoResult(UserGetUpdateCloudInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserGetUpdateCloudInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
