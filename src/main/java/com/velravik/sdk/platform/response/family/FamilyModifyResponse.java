/*
 * Response for FamilyModifyRequest; getRelateRequestClass returns that class, and Body declares no
 * fields.
 */
package com.velravik.sdk.platform.response.family;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.family.FamilyModifyRequest;

public class FamilyModifyResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilyModifyRequest> getRelateRequestClass() {
        return FamilyModifyRequest.class;
    }
}
