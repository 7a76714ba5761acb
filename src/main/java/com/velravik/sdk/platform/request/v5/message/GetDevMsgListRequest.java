/*
 * Builds a GetDevMsgList request for one device. It carries one push message type, a start time,
 * an end time and a total count.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;

/**
 * @hide
 */
public class GetDevMsgListRequest extends V5BaseRequest {

    public Body body = new Body();

    public GetDevMsgListRequest(int userMode, String device_id, PushMsgType msg_types, long start_time, long end_time, int total_num) {
        super("GetDevMsgList", userMode);
        this.body.device_id = device_id;
        // msg_types must not be null; only its number is stored, through getNum.
        this.body.msg_type = msg_types.getNum();
        this.body.start_time = start_time;
        this.body.end_time = end_time;
        this.body.total_num = total_num;
    }

    private class Body  {
        public String device_id;
        public int msg_type;
        public long start_time;
        public long end_time;
        public int total_num;
        /**
         * No constructor sets msg_tag, so it stays null.
         */
        public MsgTag msg_tag;
    }

    private class MsgTag{
        String face_id;
    }
}
