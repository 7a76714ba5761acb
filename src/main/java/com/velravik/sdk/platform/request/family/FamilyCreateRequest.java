/*
 * Builds a FamilyCreate request with an empty Body; the name-only base constructor receives no id.
 */
package com.velravik.sdk.platform.request.family;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class FamilyCreateRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public FamilyCreateRequest() {
        super("FamilyCreate");
    }
}
