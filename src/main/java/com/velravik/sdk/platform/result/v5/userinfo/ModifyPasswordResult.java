package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.UserEditResponse;

public class ModifyPasswordResult extends PlatformApiResult<UserEditResponse> {

    public ModifyPasswordResult(UserEditResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserEditResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
