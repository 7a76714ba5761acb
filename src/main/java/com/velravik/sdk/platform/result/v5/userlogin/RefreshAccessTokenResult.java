package com.velravik.sdk.platform.result.v5.userlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userlogin.RefreshAccessTokenResponse;

public class RefreshAccessTokenResult extends PlatformApiResult<RefreshAccessTokenResponse> {

    public RefreshAccessTokenResult(RefreshAccessTokenResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(RefreshAccessTokenResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
