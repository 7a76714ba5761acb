/*
 * Builds a GetRecordPeriod request for one device channel, with a start time and period copied as
 * given.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetRecordPeriodRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int ch;
        public String dev_id;
        public int period;
        /**
         * start_time is a long while period is an int, so a large start value is kept without
         * narrowing.
         */
        public long start_time;
    }

    public GetRecordPeriodRequest(int request_id, String dev_id, int ch, long start_time, int period) {
        super("GetRecordPeriod", request_id);
        body.dev_id = dev_id;
        body.ch = ch;
        body.start_time = start_time;
        body.period = period;
    }
}
