/*
 * Response for JoinFamilyRequest; the override returns that class and body refers to a fieldless
 * Body.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.JoinFamilyRequest;

public class JoinFamilyResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<JoinFamilyRequest> getRelateRequestClass() {
        return JoinFamilyRequest.class;
    }
}
