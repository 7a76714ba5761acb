/*
 * Builds a GetDeviceCmd request carrying a list of device ids, stored by reference, with
 * request_id passed to the base.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDeviceCmdRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_ids;
    }

    public GetDeviceCmdRequest(int request_id, List<String> device_ids) {
        super("GetDeviceCmd", request_id);
        body.device_ids = device_ids;
    }
}
