/*
 * Builds a GetDemoVideoAddress request whose body holds one int status, with type passed to
 * V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDemoVideoAddressRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int status;
    }

    public GetDemoVideoAddressRequest(int type, int status) {
        super("GetDemoVideoAddress", type);
        body.status = status;
    }
}
