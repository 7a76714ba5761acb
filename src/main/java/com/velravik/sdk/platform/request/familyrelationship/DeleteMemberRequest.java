/*
 * Builds a DeleteMember request using only the operation name; its Body declares no fields.
 */
package com.velravik.sdk.platform.request.familyrelationship;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DeleteMemberRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public DeleteMemberRequest() {
        super("DeleteMember");
    }
}
