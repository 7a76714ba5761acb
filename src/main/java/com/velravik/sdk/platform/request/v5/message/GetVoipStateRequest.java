/*
 * Builds a GetVoipState request whose body carries a single device ID, with the given user mode
 * passed to the base request.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * @hide
 */
public class GetVoipStateRequest extends V5BaseRequest {

    Body body = new Body();

    class Body {
        String device_id;
    }
    public GetVoipStateRequest(int useMode, String deviceId) {
        super("GetVoipState", useMode);
        body.device_id = deviceId;
    }

}
