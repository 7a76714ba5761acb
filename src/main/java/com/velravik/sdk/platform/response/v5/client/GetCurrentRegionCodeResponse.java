/*
 * Answers GetCurrentRegionCodeRequest, which getRelateRequestClass reports, with a body of the
 * inner Body class, which declares no fields.
 */
package com.velravik.sdk.platform.response.v5.client;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.client.GetCurrentRegionCodeRequest;

public class GetCurrentRegionCodeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetCurrentRegionCodeRequest> getRelateRequestClass() {
        return GetCurrentRegionCodeRequest.class;
    }
}
