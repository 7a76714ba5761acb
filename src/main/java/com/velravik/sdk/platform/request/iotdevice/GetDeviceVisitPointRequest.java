/*
 * Builds a GetDeviceVisitPoint request that carries one device_id. It calls the V5BaseRequest
 * constructor that takes only the operation name, so no request id is given.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDeviceVisitPointRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public GetDeviceVisitPointRequest(String device_id) {
        super("GetDeviceVisitPoint");
        body.device_id = device_id;
    }
}
