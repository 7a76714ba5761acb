/*
 * Builds a CreateHomeArea request with an empty Body, passing only its name to the base.
 */
package com.velravik.sdk.platform.request.home;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class CreateHomeAreaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public CreateHomeAreaRequest() {
        super("CreateHomeArea");
    }
}
