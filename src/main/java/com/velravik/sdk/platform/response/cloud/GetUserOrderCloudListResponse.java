/*
 * Response bound to GetUserOrderCloudListRequest; Body is an inner class with no fields, so body
 * carries no readable data of its own.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetUserOrderCloudListRequest;

public class GetUserOrderCloudListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetUserOrderCloudListRequest> getRelateRequestClass() {
        return GetUserOrderCloudListRequest.class;
    }
}
