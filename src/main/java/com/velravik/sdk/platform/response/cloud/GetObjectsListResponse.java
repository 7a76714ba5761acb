package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetObjectsListRequest;

public class GetObjectsListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetObjectsListRequest> getRelateRequestClass() {
        return GetObjectsListRequest.class;
    }
}
