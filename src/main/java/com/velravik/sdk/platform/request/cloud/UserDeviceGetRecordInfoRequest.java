/*
 * Builds a UserDeviceGetRecordInfo request naming a device, a channel and a pts value, all copied
 * into Body unchanged.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceGetRecordInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int channel;
        public String device_id;
        /**
         * pts is a long here, unlike the int pts in ObjectModifyRequest.
         */
        public long pts;
    }

    public UserDeviceGetRecordInfoRequest(int dana_id, String device_id, int channel, long pts) {
        super("UserDeviceGetRecordInfo", dana_id);
        body.device_id = device_id;
        body.channel = channel;
        body.pts = pts;
    }
}
