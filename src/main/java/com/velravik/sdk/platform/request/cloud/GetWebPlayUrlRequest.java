/*
 * Builds a GetWebPlayUrl request for a single device id, which is stored in Body unchanged and may
 * be null.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetWebPlayUrlRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public GetWebPlayUrlRequest(int dana_id, String device_id) {
        super("GetWebPlayUrl", dana_id);
        body.device_id = device_id;
    }
}
