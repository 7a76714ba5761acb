/*
 * Answers GetRegionCodesRequest, which getRelateRequestClass reports; Body declares no fields, so
 * body carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.client;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.client.GetRegionCodesRequest;

public class GetRegionCodesResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetRegionCodesRequest> getRelateRequestClass() {
        return GetRegionCodesRequest.class;
    }
}
