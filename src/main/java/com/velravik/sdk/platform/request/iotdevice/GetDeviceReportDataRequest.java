/*
 * Builds a GetDeviceReportData request for one device. The constructor hands the operation name
 * and request_id to V5BaseRequest, then puts device_id and cmd into the body.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDeviceReportDataRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String cmd;
        public String device_id;
    }

    public GetDeviceReportDataRequest(int request_id, String device_id, String cmd) {
        super("GetDeviceReportData", request_id);
        body.device_id = device_id;
        body.cmd = cmd;
    }
}
