package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserOrderCloudCheckResponse;

public class UserOrderCloudCheckResult extends PlatformApiResult<UserOrderCloudCheckResponse> {

    public UserOrderCloudCheckResult(UserOrderCloudCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserOrderCloudCheckResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
