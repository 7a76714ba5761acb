/*
 * Builds a GetMsgStatusByDay request over a list of device ids, a push message type, a start day
 * and a count of days, all copied into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import java.util.List;

public class GetMsgStatusByDayRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int days;
        public List<String> device_id;
        public int push_msg_type;
        public long start_day;
    }

    public GetMsgStatusByDayRequest(int app_id, List<String> device_id, PushMsgType push_msg_type, long start_day, int days) {
        super("GetMsgStatusByDay", app_id);
        body.device_id = device_id;
        // A null PushMsgType is sent as 0; any other value is sent as the number from its
        // getNum().
        body.push_msg_type = push_msg_type == null ? 0 : push_msg_type.getNum();
        body.start_day = start_day;
        body.days = days;
    }
}
