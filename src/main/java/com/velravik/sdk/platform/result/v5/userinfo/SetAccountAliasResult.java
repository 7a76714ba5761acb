package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.UserSetLikeNameResponse;

public class SetAccountAliasResult extends PlatformApiResult<UserSetLikeNameResponse> {

    public SetAccountAliasResult(UserSetLikeNameResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserSetLikeNameResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
