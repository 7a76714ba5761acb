/*
 * Response for FamilyListMemsRequest; body is a single Body reference whose class declares no
 * fields.
 */
package com.velravik.sdk.platform.response.family;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.family.FamilyListMemsRequest;

public class FamilyListMemsResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilyListMemsRequest> getRelateRequestClass() {
        return FamilyListMemsRequest.class;
    }
}
