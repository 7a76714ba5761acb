/*
 * Response for HandleInvitationRequest; the override names that request class and Body declares no
 * fields to read.
 */
package com.velravik.sdk.platform.response.familyrelationship;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.familyrelationship.HandleInvitationRequest;

public class HandleInvitationResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<HandleInvitationRequest> getRelateRequestClass() {
        return HandleInvitationRequest.class;
    }
}
