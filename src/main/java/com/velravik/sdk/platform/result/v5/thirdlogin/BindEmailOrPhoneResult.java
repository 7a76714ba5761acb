package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.BindEmailOrPhoneResponse;

public class BindEmailOrPhoneResult extends PlatformApiResult<BindEmailOrPhoneResponse> {

    public BindEmailOrPhoneResult(BindEmailOrPhoneResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BindEmailOrPhoneResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
