/*
 * Response for FamilyDeleteRequest; the override names that class, and body refers to a fieldless
 * Body.
 */
package com.velravik.sdk.platform.response.family;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.family.FamilyDeleteRequest;

public class FamilyDeleteResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilyDeleteRequest> getRelateRequestClass() {
        return FamilyDeleteRequest.class;
    }
}
