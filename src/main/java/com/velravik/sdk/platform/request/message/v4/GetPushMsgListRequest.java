package com.velravik.sdk.platform.request.message.v4;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * Push (alarm) messages of one device: a page of them from a start time in a direction, or up to
 * count of them between two times.
 */
public class GetPushMsgListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int msg_type;
        public long start_time;
        public long end_time;
        public int count;
        public int direction;
    }

    public GetPushMsgListRequest(int page, String device_id, int page_size, int msg_type, long start_time, int direction) {
        super("GetPushMsgList", 0, page, page_size);
        body.device_id = device_id;
        body.msg_type = msg_type;
        body.start_time = start_time;
        body.direction = direction;
        body.count = page_size;
    }

    public GetPushMsgListRequest(String device_id, int count, long start_time, long end_time) {
        super("GetPushMsgList");
        body.device_id = device_id;
        body.count = count;
        body.start_time = start_time;
        body.end_time = end_time;
    }
}
