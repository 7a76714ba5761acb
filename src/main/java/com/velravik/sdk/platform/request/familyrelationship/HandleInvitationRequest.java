/*
 * Builds a HandleInvitation request; the name-only base constructor is used, and Body has no
 * fields.
 */
package com.velravik.sdk.platform.request.familyrelationship;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class HandleInvitationRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public HandleInvitationRequest() {
        super("HandleInvitation");
    }
}
