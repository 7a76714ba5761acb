/*
 * Builds a GetDeviceCustomData request for one device id and an int type, both copied into Body
 * without checks.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDeviceCustomDataRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int type;
    }

    public GetDeviceCustomDataRequest(int request_id, String device_id, int type) {
        super("GetDeviceCustomData", request_id);
        body.device_id = device_id;
        body.type = type;
    }
}
