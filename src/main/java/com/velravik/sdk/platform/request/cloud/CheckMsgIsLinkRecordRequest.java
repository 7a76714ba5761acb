/*
 * Request named CheckMsgIsLinkRecord that sends the devices, ids, channels and times of messages
 * as four separate lists.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class CheckMsgIsLinkRecordRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<Integer> msg_channel_list;
        public List<String> msg_device_list;
        public List<String> msg_id_list;
        public List<Long> msg_time_list;
    }

    /**
     * The argument order (devices, ids, channels, times) is not the order the fields are declared
     * in, and each list is stored by reference as given.
     */
    public CheckMsgIsLinkRecordRequest(int dana_id, List<String> msg_device_list, List<String> msg_id_list, List<Integer> msg_channel_list, List<Long> msg_time_list) {
        super("CheckMsgIsLinkRecord", dana_id);
        body.msg_device_list = msg_device_list;
        body.msg_id_list = msg_id_list;
        body.msg_channel_list = msg_channel_list;
        body.msg_time_list = msg_time_list;
    }
}
