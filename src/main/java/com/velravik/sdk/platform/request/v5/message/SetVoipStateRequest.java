/*
 * Builds a SetVoipState request with a device ID and an int state. It adds an app_core number
 * taken from the API type on the global Velravik builder.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * @hide
 */
public class SetVoipStateRequest extends V5BaseRequest {
    private Body body = new Body();
    private int app_core;

    public SetVoipStateRequest(int user_mode, String device_id, int state) {
        super("SetVoipState", user_mode);
        body.state = state;
        body.device_id = device_id;
        // getNum is called without a null check, so the builder must have an API type set before
        // this constructor runs.
        app_core = Velravik.get().getBuilder().getApiType().getNum();
    }

    class Body {
        String device_id;
        int state;
    }
}
