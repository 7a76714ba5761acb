/*
 * Response for GetCurrentCountryCodeRequest; getRelateRequestClass returns that class and body
 * holds a Body with no declared fields.
 */
package com.velravik.sdk.platform.response.location;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.location.GetCurrentCountryCodeRequest;

public class GetCurrentCountryCodeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetCurrentCountryCodeRequest> getRelateRequestClass() {
        return GetCurrentCountryCodeRequest.class;
    }
}
