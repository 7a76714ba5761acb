/*
 * Builds a DeleteDeviceRecord request for one device id; only the operation name goes to the base
 * constructor, with no terminal id.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DeleteDeviceRecordRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public DeleteDeviceRecordRequest(String device_id) {
        super("DeleteDeviceRecord");
        body.device_id = device_id;
    }
}
