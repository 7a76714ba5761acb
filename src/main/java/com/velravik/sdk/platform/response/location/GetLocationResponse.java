/*
 * Response for GetLocationRequest; the override names that class, and body refers to a Body with
 * no fields.
 */
package com.velravik.sdk.platform.response.location;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.location.GetLocationRequest;

public class GetLocationResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetLocationRequest> getRelateRequestClass() {
        return GetLocationRequest.class;
    }
}
