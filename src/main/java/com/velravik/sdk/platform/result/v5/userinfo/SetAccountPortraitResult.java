package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.UserSetPhotoResponse;

public class SetAccountPortraitResult extends PlatformApiResult<UserSetPhotoResponse> {

    public SetAccountPortraitResult(UserSetPhotoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserSetPhotoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
