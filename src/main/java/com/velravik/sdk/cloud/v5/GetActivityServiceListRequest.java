package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "GetActivityServiceList": the promotional cloud service offers (activities) open to a device.
 */
public class GetActivityServiceListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String ids;
        public String device_id;
    }

    public GetActivityServiceListRequest(int requestId, String ids, String devId) {
        super("GetActivityServiceList", requestId);
        body.ids = ids;
        body.device_id = devId;
    }
}
