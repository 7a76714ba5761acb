/*
 * Builds a SetSuspend request for a device, turning the SuspendLevel into an int level.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;
import com.velravik.sdk.platform.constant.device.SuspendLevel;

public class SetSuspendRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int level;
    }

    public SetSuspendRequest(int app_id, String device_id, SuspendLevel level) {
        super("SetSuspend", app_id);
        body.device_id = device_id;
        // A null level is sent as 0; otherwise getValue() gives the code.
        body.level = level == null ? 0 : level.getValue();
    }
}
