package com.velravik.sdk.platform.result.v5.userlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userlogin.UserLoginResponse;

public class UserLoginResult extends PlatformApiResult<UserLoginResponse> {

    public UserLoginResult(UserLoginResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserLoginResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
