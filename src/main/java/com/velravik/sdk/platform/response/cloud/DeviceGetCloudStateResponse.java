/*
 * Response whose body is a list of entries, each holding a device id, a channel number and an int
 * state; getRelateRequestClass names DeviceGetCloudStateRequest as the matching request.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.DeviceGetCloudStateRequest;
import java.util.List;

/**
 * Cloud storage state of each asked device channel.
 */
public class DeviceGetCloudStateResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        public int chan_no;
        public int state;
    }

    @Override
    public Class<DeviceGetCloudStateRequest> getRelateRequestClass() {
        return DeviceGetCloudStateRequest.class;
    }
}
