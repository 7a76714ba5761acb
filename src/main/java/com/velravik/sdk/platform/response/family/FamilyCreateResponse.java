/*
 * Response for FamilyCreateRequest; getRelateRequestClass returns that class, and Body declares no
 * fields.
 */
package com.velravik.sdk.platform.response.family;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.family.FamilyCreateRequest;

public class FamilyCreateResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilyCreateRequest> getRelateRequestClass() {
        return FamilyCreateRequest.class;
    }
}
