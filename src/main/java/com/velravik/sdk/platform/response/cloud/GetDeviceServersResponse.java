/*
 * Response listing server entries, each pairing a device id with a server, a port and a path;
 * getRelateRequestClass links it to GetDeviceServersRequest.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.GetDeviceServersRequest;
import java.util.List;

public class GetDeviceServersResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        public String path;
        public int port;
        public String server;
    }

    @Override
    public Class<GetDeviceServersRequest> getRelateRequestClass() {
        return GetDeviceServersRequest.class;
    }
}
