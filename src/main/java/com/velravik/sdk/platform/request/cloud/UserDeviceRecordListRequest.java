/*
 * Builds a UserDeviceRecordList request for one device channel, starting at pts_start and paged by
 * skip and limit.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceRecordListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int channel;
        public String device_id;
        public int limit;
        public long pts_start;
        public int skip;
    }

    /**
     * skip comes before limit, so trailing arguments (0, 50) set skip=0 and limit=50; neither is
     * range-checked.
     */
    public UserDeviceRecordListRequest(int dana_id, String device_id, int channel, long pts_start, int skip, int limit) {
        super("UserDeviceRecordList", dana_id);
        body.device_id = device_id;
        body.channel = channel;
        body.pts_start = pts_start;
        body.skip = skip;
        body.limit = limit;
    }
}
