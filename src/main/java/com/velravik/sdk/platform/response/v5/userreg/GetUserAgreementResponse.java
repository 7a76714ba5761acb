package com.velravik.sdk.platform.response.v5.userreg;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.reg.GetUserAgreementRequest;

public class GetUserAgreementResponse extends BaseResponse {
    public Body body;

    public class Body {
        public String agreementInfo;
    }

    @Override
    public Class<GetUserAgreementRequest> getRelateRequestClass() {
        return GetUserAgreementRequest.class;
    }
}
