package com.velravik.sdk.platform.result.v5.userlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userlogin.UserLogoutResponse;

public class UserLogoutResult extends PlatformApiResult<UserLogoutResponse> {

    public UserLogoutResult(UserLogoutResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserLogoutResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
