/*
 * Builds a "GetDevMsgTimelineInfo" request for one device over a start and end time, filtered by a
 * push message type.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

public class UserDeviceClipsListRequest extends V5BaseRequest {

    private Body body = new Body();

    public UserDeviceClipsListRequest(int signld, String device_id, PushMsgType type, long start_time, long end_time) {
        // Passes 65536 and 1 to the four-argument base constructor.
        super("GetDevMsgTimelineInfo", signld, 65536, 1);
        body.device_id = device_id;
        body.start_time = start_time;
        body.end_time = end_time;
        // Stores the type's number; a null type throws NullPointerException.
        body.msg_type = type.getNum();
    }

    class Body {
        String device_id;
        long start_time;
        long end_time;
        int msg_type;
    }
}
