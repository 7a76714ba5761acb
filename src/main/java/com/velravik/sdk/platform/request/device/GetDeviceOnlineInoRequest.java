/*
 * Builds a GetDeviceOnlineIno request carrying a device id list by reference, with app_id passed
 * to the base constructor as its id.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetDeviceOnlineInoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_id_list;
    }

    public GetDeviceOnlineInoRequest(int app_id, List<String> device_id_list) {
        super("GetDeviceOnlineIno", app_id);
        body.device_id_list = device_id_list;
    }
}
