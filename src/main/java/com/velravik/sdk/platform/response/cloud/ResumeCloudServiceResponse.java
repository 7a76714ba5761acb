/*
 * Has no body of its own; it only links the resume reply to ResumeCloudServiceRequest, so callers
 * rely on BaseResponse fields alone.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.ResumeCloudServiceRequest;

public class ResumeCloudServiceResponse extends BaseResponse {
    @Override
    public Class<ResumeCloudServiceRequest> getRelateRequestClass() {
        return ResumeCloudServiceRequest.class;
    }
}
