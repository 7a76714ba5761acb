package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUserCloudTokenRequest;

public class GetUserCloudTokenResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetUserCloudTokenRequest> getRelateRequestClass() {
        return GetUserCloudTokenRequest.class;
    }
}
