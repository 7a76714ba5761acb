/*
 * Response paired with ObjectModifyRequest; the override returns that class, and the empty Body
 * exposes no data.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.ObjectModifyRequest;

public class ObjectModifyResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<ObjectModifyRequest> getRelateRequestClass() {
        return ObjectModifyRequest.class;
    }
}
