/*
 * Builds a SetHomeDevice request using the name-only constructor, with a Body that declares no
 * fields.
 */
package com.velravik.sdk.platform.request.homedevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetHomeDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public SetHomeDeviceRequest() {
        super("SetHomeDevice");
    }
}
