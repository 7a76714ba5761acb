/*
 * Builds a SetFreeService request whose Body carries a single status int, copied as given without
 * validation.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetFreeServiceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int status;
    }

    public SetFreeServiceRequest(int dana_id, int status) {
        super("SetFreeService", dana_id);
        body.status = status;
    }
}
