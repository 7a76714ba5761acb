/*
 * Builds an "IsCloudServicePaused" query on the V3 base, carrying a device id and channel number
 * copied unchanged into its body.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V3BaseRequest;

public class IsCloudServicePausedRequest extends V3BaseRequest {
    public Body body = new Body();

    public IsCloudServicePausedRequest(int signld, String device_id, int chan_no) {
        super("IsCloudServicePaused", signld);
        body.device_id = device_id;
        body.chan_no = chan_no;
    }

    @Override
    public boolean verifyParameters() {
        // Accepts every instance without checking fields.
        return true;
    }

    class Body {
        public String device_id;
        public int chan_no;
    }
}
