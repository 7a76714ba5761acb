package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.GetPushDurationRequest;

public class GetPushDurationResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetPushDurationRequest> getRelateRequestClass() {
        return GetPushDurationRequest.class;
    }
}
