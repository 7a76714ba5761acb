/*
 * Builds a HandleJoinFamily request that passes only its name to the base, with an empty Body.
 */
package com.velravik.sdk.platform.request.familyrelationship;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class HandleJoinFamilyRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public HandleJoinFamilyRequest() {
        super("HandleJoinFamily");
    }
}
