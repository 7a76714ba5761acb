/*
 * Builds a FamilyDelete request via the name-only base constructor; Body carries no fields at all.
 */
package com.velravik.sdk.platform.request.family;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class FamilyDeleteRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public FamilyDeleteRequest() {
        super("FamilyDelete");
    }
}
