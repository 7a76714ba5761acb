package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.UserForgetPwdCheckResponse;

public class UserForgetPwdCheckResult extends PlatformApiResult<UserForgetPwdCheckResponse> {

    public UserForgetPwdCheckResult(UserForgetPwdCheckResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserForgetPwdCheckResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
