/*
 * Builds an AddHomeDevice request with no id and no Body fields, naming only the operation.
 */
package com.velravik.sdk.platform.request.homedevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class AddHomeDeviceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public AddHomeDeviceRequest() {
        super("AddHomeDevice");
    }
}
