/*
 * Builds a GetPhonePutInfo request with an empty body, using the V5BaseRequest constructor that
 * takes only the name.
 */
package com.velravik.sdk.platform.request.v5.ephone;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetPhonePutInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetPhonePutInfoRequest() {
        super("GetPhonePutInfo");
    }
}
