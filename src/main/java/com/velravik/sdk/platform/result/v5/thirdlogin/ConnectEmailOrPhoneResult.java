package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.ConnectEmailOrPhoneResponse;

public class ConnectEmailOrPhoneResult extends PlatformApiResult<ConnectEmailOrPhoneResponse> {

    public ConnectEmailOrPhoneResult(ConnectEmailOrPhoneResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ConnectEmailOrPhoneResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
