/*
 * Builds a GetDevMsgAbstract request for a list of device ids and one PushMsgType, with request_id
 * passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import java.util.ArrayList;

public class GetDevMsgAbstractRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public ArrayList<String> device_ids;
        public int type;
    }

    public GetDevMsgAbstractRequest(int request_id, ArrayList<String> device_ids, PushMsgType type) {
        super("GetDevMsgAbstract", request_id);
        body.device_ids = device_ids;
        // The enum is turned into its number with getNum(). A null type is sent as 0.
        body.type = type == null ? 0 : type.getNum();
    }
}
