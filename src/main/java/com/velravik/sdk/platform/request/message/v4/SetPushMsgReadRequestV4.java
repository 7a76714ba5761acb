/*
 * Builds a SetPushMsgRead request that names one message of one device. The body holds device_id
 * and msg_id, and request_id is passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.message.v4;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetPushMsgReadRequestV4 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public String msg_id;
    }

    public SetPushMsgReadRequestV4(int request_id, String device_id, String msg_id) {
        super("SetPushMsgRead", request_id);
        body.device_id = device_id;
        body.msg_id = msg_id;
    }
}
