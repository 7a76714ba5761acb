/*
 * Response for FamilyInviteRequest; getRelateRequestClass returns that class, and body points to a
 * Body with no fields.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.FamilyInviteRequest;

public class FamilyInviteResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FamilyInviteRequest> getRelateRequestClass() {
        return FamilyInviteRequest.class;
    }
}
