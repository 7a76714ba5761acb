/*
 * Builds the v5 "DelDeviceSharer" request for an app id, with one device id as its body.
 */
package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DelDeviceSharerRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public DelDeviceSharerRequest(int app_id, String device_id) {
        super("DelDeviceSharer", app_id);
        body.device_id = device_id;
    }
}
