package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.UserHasThirdAccountResponse;

public class UserHasThirdAccountResult extends PlatformApiResult<UserHasThirdAccountResponse> {

    public UserHasThirdAccountResult(UserHasThirdAccountResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserHasThirdAccountResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
