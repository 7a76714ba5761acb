/*
 * Response for GetSupportCountryRequest; getRelateRequestClass returns that class, and body points
 * to a Body declaring no fields.
 */
package com.velravik.sdk.platform.response.location;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.location.GetSupportCountryRequest;

public class GetSupportCountryResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetSupportCountryRequest> getRelateRequestClass() {
        return GetSupportCountryRequest.class;
    }
}
