/*
 * Response for RemoveHomeAreaRequest; getRelateRequestClass returns that class, and Body declares
 * no fields.
 */
package com.velravik.sdk.platform.response.home;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.home.RemoveHomeAreaRequest;

public class RemoveHomeAreaResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<RemoveHomeAreaRequest> getRelateRequestClass() {
        return RemoveHomeAreaRequest.class;
    }
}
