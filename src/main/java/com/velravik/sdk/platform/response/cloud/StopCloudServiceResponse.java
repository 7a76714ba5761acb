/*
 * Has no body of its own; it only links the stop reply to StopCloudServiceRequest, so callers rely
 * on BaseResponse fields alone.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.StopCloudServiceRequest;

public class StopCloudServiceResponse extends BaseResponse {
    @Override
    public Class<StopCloudServiceRequest> getRelateRequestClass() {
        return StopCloudServiceRequest.class;
    }
}
