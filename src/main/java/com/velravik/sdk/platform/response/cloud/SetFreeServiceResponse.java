/*
 * Response paired with SetFreeServiceRequest; getRelateRequestClass returns that class and body
 * points to a Body with no fields.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.SetFreeServiceRequest;

public class SetFreeServiceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetFreeServiceRequest> getRelateRequestClass() {
        return SetFreeServiceRequest.class;
    }
}
