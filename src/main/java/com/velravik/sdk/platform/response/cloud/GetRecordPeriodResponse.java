package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetRecordPeriodRequest;

public class GetRecordPeriodResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetRecordPeriodRequest> getRelateRequestClass() {
        return GetRecordPeriodRequest.class;
    }
}
