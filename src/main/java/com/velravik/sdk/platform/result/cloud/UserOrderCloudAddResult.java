package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserOrderCloudAddResponse;

public class UserOrderCloudAddResult extends PlatformApiResult<UserOrderCloudAddResponse> {

    public UserOrderCloudAddResult(UserOrderCloudAddResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserOrderCloudAddResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
