/*
 * Builds the "SetMsgTypePushSwitch" request from a device id and a map of string keys to integer
 * switch values, both stored unchanged in the inner Body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.Map;

public class SetMsgTypePushSwitchRequest extends V5BaseRequest {

    Body body;

    public SetMsgTypePushSwitchRequest(final int msgId, String deviceId, Map<String, Integer> push_switch) {
        super("SetMsgTypePushSwitch", msgId);
        body = new Body();
        body.device_id = deviceId;
        // The caller's map is stored by reference, so later changes to it before serialization
        // show up in the request.
        body.push_switch = push_switch;
    }

    class Body {
        String device_id;
        Map<String, Integer> push_switch;
    }
}
