package com.velravik.sdk.platform.result.v5.userinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userinfo.AcceptUserAgreementResponse;

public class AcceptUserAgreementResult extends PlatformApiResult<AcceptUserAgreementResponse> {

    public AcceptUserAgreementResult(AcceptUserAgreementResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(AcceptUserAgreementResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
