/*
 * Request named CheckDeviceStreamType that sends the user id and a list of device ids.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class CheckDeviceStreamTypeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_list;
    }

    public CheckDeviceStreamTypeRequest(int user_id, List<String> device_list) {
        super("CheckDeviceStreamType", user_id);
        // Stores the list reference that is passed in, so changes made to it before the request is
        // sent show in the body.
        body.device_list = device_list;
    }
}
