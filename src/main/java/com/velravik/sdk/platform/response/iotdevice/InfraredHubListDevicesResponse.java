/*
 * Reply to InfraredHubListDevicesRequest: body is a list of Body entries, each with class_code,
 * sub_device_id and sub_device_name.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubListDevicesRequest;
import java.util.List;

public class InfraredHubListDevicesResponse extends BaseResponse {
    /**
     * Sits on the response itself, beside body, not inside each entry.
     */
    public String hubDeviceId;
    public List<Body> body;

    public class Body {
        public int class_code;
        public String sub_device_id;
        public String sub_device_name;
    }

    @Override
    public Class<InfraredHubListDevicesRequest> getRelateRequestClass() {
        return InfraredHubListDevicesRequest.class;
    }
}
