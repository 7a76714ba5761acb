/*
 * Builds a ReportDeviceWatchInfo request. It holds a device_id and a long watch_time stored
 * exactly as given, with request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ReportDeviceWatchInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public long watch_time;
    }

    public ReportDeviceWatchInfoRequest(int request_id, String device_id, long watch_time) {
        super("ReportDeviceWatchInfo", request_id);
        body.device_id = device_id;
        body.watch_time = watch_time;
    }
}
