/*
 * Builds a GetDeviceBatteryStatus request for a list of device ids, with request_id passed to
 * V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDeviceBatteryStatusRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_ids;
    }

    public GetDeviceBatteryStatusRequest(int request_id, List<String> device_ids) {
        super("GetDeviceBatteryStatus", request_id);
        body.device_ids = device_ids;
    }
}
