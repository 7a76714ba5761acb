/*
 * Response for HandleJoinFamilyRequest; getRelateRequestClass returns that class, and its Body
 * declares no fields at all.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.HandleJoinFamilyRequest;

public class HandleJoinFamilyResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<HandleJoinFamilyRequest> getRelateRequestClass() {
        return HandleJoinFamilyRequest.class;
    }
}
