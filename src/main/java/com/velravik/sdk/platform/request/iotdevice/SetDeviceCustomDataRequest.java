/*
 * Builds a SetDeviceCustomData request holding a device_id, an int type and a data string, with
 * request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetDeviceCustomDataRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String data;
        public String device_id;
        /**
         * type is a plain int, so the constructor accepts any value without a range check.
         */
        public int type;
    }

    public SetDeviceCustomDataRequest(int request_id, String device_id, int type, String data) {
        super("SetDeviceCustomData", request_id);
        body.device_id = device_id;
        body.type = type;
        body.data = data;
    }
}
