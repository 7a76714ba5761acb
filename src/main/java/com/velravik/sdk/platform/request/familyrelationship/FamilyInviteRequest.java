/*
 * Builds a FamilyInvite request with an empty Body and no id given to the base.
 */
package com.velravik.sdk.platform.request.familyrelationship;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class FamilyInviteRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public FamilyInviteRequest() {
        super("FamilyInvite");
    }
}
