/*
 * Builds a SetMemberAlias request; only the name reaches the base, and Body declares nothing.
 */
package com.velravik.sdk.platform.request.familyrelationship;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetMemberAliasRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public SetMemberAliasRequest() {
        super("SetMemberAlias");
    }
}
