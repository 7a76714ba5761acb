package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetMsgSecurityTokensRequest;

public class GetMsgSecurityTokensResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetMsgSecurityTokensRequest> getRelateRequestClass() {
        return GetMsgSecurityTokensRequest.class;
    }
}
