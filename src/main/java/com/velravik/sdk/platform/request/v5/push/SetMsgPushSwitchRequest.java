/*
 * Builds a SetMsgPushSwitch request that carries a device id and a boolean push_switch value; the
 * app id goes to the base constructor and both values go into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetMsgPushSwitchRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public boolean push_switch;
    }

    public SetMsgPushSwitchRequest(int app_id, String device_id, boolean push_switch) {
        super("SetMsgPushSwitch", app_id);
        body.device_id = device_id;
        body.push_switch = push_switch;
    }
}
