/*
 * Response type with an empty body, linked back to GetDanaServicesListRequest through
 * getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetDanaServicesListRequest;

public class GetDanaServicesListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDanaServicesListRequest> getRelateRequestClass() {
        return GetDanaServicesListRequest.class;
    }
}
