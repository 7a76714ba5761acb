/*
 * Response class for GetWebPlayUrlRequest; body is a public Body reference, and Body itself
 * declares no fields.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetWebPlayUrlRequest;

public class GetWebPlayUrlResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetWebPlayUrlRequest> getRelateRequestClass() {
        return GetWebPlayUrlRequest.class;
    }
}
