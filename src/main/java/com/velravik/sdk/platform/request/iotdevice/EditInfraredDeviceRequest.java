/*
 * Builds an EditInfraredDevice request holding a device id, a device name and a data string.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class EditInfraredDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String data;
        public String device_id;
        public String device_name;
    }

    /**
     * All three parameters are Strings, so callers must keep the order device_id, device_name,
     * data; the compiler cannot catch a swap.
     */
    public EditInfraredDeviceRequest(int request_id, String device_id, String device_name, String data) {
        super("EditInfraredDevice", request_id);
        body.device_id = device_id;
        body.device_name = device_name;
        body.data = data;
    }
}
