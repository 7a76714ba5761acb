/*
 * Builds a GetDeviceServers request whose Body holds the caller's device list, stored by reference
 * rather than copied.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDeviceServersRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_list;
    }

    public GetDeviceServersRequest(int dana_id, List<String> device_list) {
        super("GetDeviceServers", dana_id);
        body.device_list = device_list;
    }
}
