package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.VerifyUserNameResponse;

public class VerifyUserNameResult extends PlatformApiResult<VerifyUserNameResponse> {

    public VerifyUserNameResult(VerifyUserNameResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(VerifyUserNameResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
