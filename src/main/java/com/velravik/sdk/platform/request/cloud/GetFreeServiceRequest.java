/*
 * Builds a GetFreeService request; only dana_id reaches the base constructor, and Body is empty.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetFreeServiceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetFreeServiceRequest(int dana_id) {
        super("GetFreeService", dana_id);
    }
}
