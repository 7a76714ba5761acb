/*
 * Response for FamilySearchRequest; the override returns that class and body holds a Body with no
 * fields.
 */
package com.velravik.sdk.platform.response.family;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.family.FamilySearchRequest;

public class FamilySearchResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilySearchRequest> getRelateRequestClass() {
        return FamilySearchRequest.class;
    }
}
