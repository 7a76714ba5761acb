/*
 * Builds a UserDeviceShareDel request for one device_id, with request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceShareDelRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public UserDeviceShareDelRequest(int request_id, String device_id) {
        super("UserDeviceShareDel", request_id);
        body.device_id = device_id;
    }
}
