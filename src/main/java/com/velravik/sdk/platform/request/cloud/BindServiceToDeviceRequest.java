/*
 * Request named BindServiceToDevice that sends the user id, an action state, a device id, a
 * channel and a cloud id.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.cloud.ActionState;

public class BindServiceToDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    /**
     * An inner class, not static, so each Body holds a reference to the request that creates it.
     */
    public class Body {
        public int action_state;
        public int channel;
        public String cloud_id;
        public String device_id;
    }

    public BindServiceToDeviceRequest(int user_id, ActionState action_state, String device_id, int channel, String cloud_id) {
        // The body field is created when the request is built, after super and before the lines
        // below, so it is never null when they write to it.
        super("BindServiceToDevice", user_id);
        // A null action state is sent as 0; otherwise the enum's getValue code is sent.
        body.action_state = action_state == null ? 0 : action_state.getValue();
        body.device_id = device_id;
        body.channel = channel;
        body.cloud_id = cloud_id;
    }
}
