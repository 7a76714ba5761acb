/*
 * Has no body of its own; it only links the remove-cloud-video reply to RemoveCloudVideoRequest,
 * so callers rely on BaseResponse fields alone.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.RemoveCloudVideoRequest;

public class RemoveCloudVideoResponse extends BaseResponse {

    @Override
    public Class<RemoveCloudVideoRequest> getRelateRequestClass() {
        return RemoveCloudVideoRequest.class;
    }
}
