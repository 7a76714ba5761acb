/*
 * Builds a GetLocation request with an empty body, using the V5BaseRequest constructor that takes
 * only the name.
 */
package com.velravik.sdk.platform.request.location;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetLocationRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetLocationRequest() {
        super("GetLocation");
    }
}
