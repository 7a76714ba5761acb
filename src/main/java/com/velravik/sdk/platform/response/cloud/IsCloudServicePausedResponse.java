/*
 * Reports cloud service pause state as a single int status inside the body, and pairs the reply
 * with IsCloudServicePausedRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.IsCloudServicePausedRequest;

public class IsCloudServicePausedResponse extends BaseResponse {
    public Body body;

    @Override
    public Class<IsCloudServicePausedRequest> getRelateRequestClass() {
        return IsCloudServicePausedRequest.class;
    }

    public class Body{
        public int status;
    }
}
