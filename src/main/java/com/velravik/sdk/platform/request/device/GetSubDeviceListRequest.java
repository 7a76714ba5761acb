/*
 * Builds a GetSubDeviceList request for one device id, with user_id passed to the base
 * constructor.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetSubDeviceListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public GetSubDeviceListRequest(int user_id, String device_id) {
        super("GetSubDeviceList", user_id);
        body.device_id = device_id;
    }
}
