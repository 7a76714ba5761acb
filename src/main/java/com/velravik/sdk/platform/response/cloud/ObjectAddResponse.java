/*
 * Answer type for ObjectAddRequest, returning that class from getRelateRequestClass; its Body
 * declares no fields.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.ObjectAddRequest;

public class ObjectAddResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<ObjectAddRequest> getRelateRequestClass() {
        return ObjectAddRequest.class;
    }
}
