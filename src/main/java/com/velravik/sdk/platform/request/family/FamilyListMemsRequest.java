/*
 * Builds a FamilyListMems request; only the operation name goes to the base, and Body is empty.
 */
package com.velravik.sdk.platform.request.family;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class FamilyListMemsRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public FamilyListMemsRequest() {
        super("FamilyListMems");
    }
}
