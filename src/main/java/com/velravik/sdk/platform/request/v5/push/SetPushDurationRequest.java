/*
 * Builds a SetPushDuration request that carries a device id and an int duration; the app id goes
 * to the base constructor and both values go into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetPushDurationRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public int duration;
    }

    public SetPushDurationRequest(int app_id, String device_id, int duration) {
        super("SetPushDuration", app_id);
        body.device_id = device_id;
        body.duration = duration;
    }
}
