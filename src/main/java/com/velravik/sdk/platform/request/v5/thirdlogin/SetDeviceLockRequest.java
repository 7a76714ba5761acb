/*
 * Builds a SetDeviceLock request whose body holds one boolean switch_value; only the operation
 * name goes to the base constructor.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetDeviceLockRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public boolean switch_value;
    }

    public SetDeviceLockRequest(boolean switch_value) {
        super("SetDeviceLock");
        body.switch_value = switch_value;
    }
}
