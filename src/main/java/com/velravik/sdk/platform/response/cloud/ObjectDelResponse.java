/*
 * Answer type for ObjectDelRequest; getRelateRequestClass names that request, and Body holds no
 * fields.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.ObjectDelRequest;

public class ObjectDelResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<ObjectDelRequest> getRelateRequestClass() {
        return ObjectDelRequest.class;
    }
}
