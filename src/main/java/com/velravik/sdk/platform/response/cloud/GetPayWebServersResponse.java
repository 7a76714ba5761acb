package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetPayWebServersRequest;

public class GetPayWebServersResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetPayWebServersRequest> getRelateRequestClass() {
        return GetPayWebServersRequest.class;
    }
}
