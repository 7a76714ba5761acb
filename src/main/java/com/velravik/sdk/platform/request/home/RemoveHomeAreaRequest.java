/*
 * Builds a RemoveHomeArea request; no id is supplied, and its Body declares no fields.
 */
package com.velravik.sdk.platform.request.home;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RemoveHomeAreaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public RemoveHomeAreaRequest() {
        super("RemoveHomeArea");
    }
}
