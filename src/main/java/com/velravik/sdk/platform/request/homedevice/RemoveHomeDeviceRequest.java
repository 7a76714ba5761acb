/*
 * Builds a RemoveHomeDevice request; the base gets just the name, and Body is empty.
 */
package com.velravik.sdk.platform.request.homedevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RemoveHomeDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public RemoveHomeDeviceRequest() {
        super("RemoveHomeDevice");
    }
}
