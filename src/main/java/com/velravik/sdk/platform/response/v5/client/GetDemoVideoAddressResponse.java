/*
 * Answers GetDemoVideoAddressRequest, which getRelateRequestClass reports; its non-static inner
 * Body declares no fields and needs an enclosing instance to be created.
 */
package com.velravik.sdk.platform.response.v5.client;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.client.GetDemoVideoAddressRequest;

public class GetDemoVideoAddressResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDemoVideoAddressRequest> getRelateRequestClass() {
        return GetDemoVideoAddressRequest.class;
    }
}
