/*
 * Builds a GetDevMsgTimeList request from a device ID, a push message type, and start and end
 * times.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

/**
 * @hide
 */
public class GetDevMsgTimeListRequest extends V5BaseRequest {

    public Body body = new Body();

    public GetDevMsgTimeListRequest(int userMode, String device_id, PushMsgType msg_type, long start_time, long end_time) {
        super("GetDevMsgTimeList", userMode);
        this.body.device_id = device_id;
        // The enum is reduced to its number with getNum, so a null msg_type throws
        // NullPointerException here.
        this.body.msg_type = msg_type.getNum();
        // Both times are stored as given; nothing checks that the start time comes before the end
        // time.
        this.body.start_time = start_time;
        this.body.end_time = end_time;
    }

    private class Body{
        public String device_id;
        public int msg_type;
        public long start_time;
        public long end_time;
    }
}
