/*
 * Builds an InfraredHubAddDevice request. The constructor passes the operation name and request_id
 * to V5BaseRequest, then copies device_id, device_name and class_code into the body.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class InfraredHubAddDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String class_code;
        public String device_id;
        public String device_name;
    }

    /**
     * All three strings are stored exactly as given, with no null or format checks.
     */
    public InfraredHubAddDeviceRequest(int request_id, String device_id, String device_name, String class_code) {
        super("InfraredHubAddDevice", request_id);
        body.device_id = device_id;
        body.device_name = device_name;
        body.class_code = class_code;
    }
}
