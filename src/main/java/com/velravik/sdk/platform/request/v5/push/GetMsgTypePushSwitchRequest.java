/*
 * Builds the "GetMsgTypePushSwitch" request whose body holds only the device id, and passes the
 * message id to V5BaseRequest along with the command name.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetMsgTypePushSwitchRequest extends V5BaseRequest {

    Body body;

    public GetMsgTypePushSwitchRequest(final int msgId, String deviceId) {
        super("GetMsgTypePushSwitch", msgId);
        body = new Body();
        body.device_id = deviceId;
    }

    class Body {
        String device_id;
    }
}
