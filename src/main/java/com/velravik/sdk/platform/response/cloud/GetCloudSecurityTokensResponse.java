package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;

public class GetCloudSecurityTokensResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetCloudSecurityTokensRequest> getRelateRequestClass() {
        return GetCloudSecurityTokensRequest.class;
    }
}
