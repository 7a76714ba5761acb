/*
 * Holds the reply paired with GetMsgTypePushSwitchRequest, whose body maps each push message type
 * name to an int switch value, as in the sample body below.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.GetMsgTypePushSwitchRequest;

import java.util.Map;

public class GetMsgTypePushSwitchResponse extends BaseResponse {


    /**
     * body : {"push_switch":{"PUSH_MSG_TYPE_ATTR_CHANGED":1,"PUSH_MSG_TYPE_BELL":1,"PUSH_MSG_TYPE_MOTION_DETECTION":1}}
     */

    public Body body;

    @Override
    public Class<GetMsgTypePushSwitchRequest> getRelateRequestClass() {
        return GetMsgTypePushSwitchRequest.class;
    }

    public class Body {
        /**
         * Keyed by message type name; the sample gives every type the value 1.
         */
        public Map<String, Integer> push_switch;
    }
}
