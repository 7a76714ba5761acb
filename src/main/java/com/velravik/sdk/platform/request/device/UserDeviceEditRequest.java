/*
 * Builds a UserDeviceEdit request that sets like_name for a device id.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceEditRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public String like_name;
    }

    /**
     * Both arguments are Strings, so swapping device_id and like_name still compiles.
     */
    public UserDeviceEditRequest(int user_id, String device_id, String like_name) {
        super("UserDeviceEdit", user_id);
        body.device_id = device_id;
        body.like_name = like_name;
    }
}
