/*
 * Builds an InfraredHubListDevices request for one device_id, passing the operation name and
 * request_id to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class InfraredHubListDevicesRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public InfraredHubListDevicesRequest(int request_id, String device_id) {
        super("InfraredHubListDevices", request_id);
        body.device_id = device_id;
    }
}
