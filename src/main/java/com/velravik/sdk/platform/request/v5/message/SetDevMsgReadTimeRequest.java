/*
 * Builds a SetDevMsgReadTime request for one device. It holds a long read_time stored exactly as
 * given, with request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetDevMsgReadTimeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public long read_time;
    }

    public SetDevMsgReadTimeRequest(int request_id, String device_id, long read_time) {
        super("SetDevMsgReadTime", request_id);
        body.device_id = device_id;
        body.read_time = read_time;
    }
}
