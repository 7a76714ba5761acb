package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.GetUserAgreementResponse;

public class GetUserAgreementResult extends PlatformApiResult<GetUserAgreementResponse> {

    public GetUserAgreementResult(GetUserAgreementResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserAgreementResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
