/*
 * Builds an EditDeviceRecordName request that sets a new device name for a device id; only the
 * operation name goes to the base constructor.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class EditDeviceRecordNameRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public String device_name;
    }

    public EditDeviceRecordNameRequest(String device_id, String device_name) {
        super("EditDeviceRecordName");
        body.device_id = device_id;
        body.device_name = device_name;
    }
}
