/*
 * Builds a request sent under the "GetFFVideo" command, carrying a device id, channel number,
 * start time and speed rate copied unchanged into its public body.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.BaseRequest;

public class GetCloudSpeedRequest extends BaseRequest {
    public Body body = new Body();


    public GetCloudSpeedRequest(int signld, String device_id, int chan_no, long start_time, int speed_rate) {
        super("GetFFVideo", signld);
        body.device_id = device_id;
        body.chan_no = chan_no;
        body.start_time = start_time;
        body.speed_rate = speed_rate;
    }


    @Override
    public boolean verifyParameters() {
        // Accepts every instance; no field is range-checked.
        return true;
    }

    public class Body {
        public String device_id;
        public int chan_no;
        public long start_time;
        public int speed_rate;
    }
}
