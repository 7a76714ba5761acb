/*
 * Response type tied to GetStatisticalCloudInfoRequest; its body is a Body instance that declares
 * no fields, so only its presence can be checked.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetStatisticalCloudInfoRequest;

public class GetStatisticalCloudInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetStatisticalCloudInfoRequest> getRelateRequestClass() {
        return GetStatisticalCloudInfoRequest.class;
    }
}
