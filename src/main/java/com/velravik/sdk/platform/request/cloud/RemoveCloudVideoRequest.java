/*
 * Builds a "RemoveCloudVideo" request naming a device and a start and end time, copied unchanged
 * into a private body.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RemoveCloudVideoRequest extends V5BaseRequest {
    private Body body = new Body();


    public RemoveCloudVideoRequest(int signld, String device_id, long start_time, long end_time) {
        super("RemoveCloudVideo", signld);
        body.device_id = device_id;
        body.start_time = start_time;
        // No ordering is enforced, so an end_time before start_time is sent as given.
        body.end_time = end_time;
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }

    class Body {
        public String device_id;
        public long start_time;
        public long end_time;
    }
}
