/*
 * Builds a request on V5BaseRequest that carries a list of device ids by reference. The name sent
 * to the base is DeviceBaseInfo, without the class's V4 suffix.
 */
package com.velravik.sdk.platform.request.deviceinfo.v4;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class DeviceBaseInfoRequestV4 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_ids;
    }

    public DeviceBaseInfoRequestV4(int request_id, List<String> device_ids) {
        super("DeviceBaseInfo", request_id);
        body.device_ids = device_ids;
    }
}
