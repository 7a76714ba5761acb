/*
 * Builds a DeleteDeviceMsg request for one device and a list of Long message ids, kept by
 * reference, with request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class DeleteDeviceMsgRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
        public List<Long> msg_ids;
    }

    public DeleteDeviceMsgRequest(int request_id, String device_id, List<Long> msg_ids) {
        super("DeleteDeviceMsg", request_id);
        body.device_id = device_id;
        body.msg_ids = msg_ids;
    }
}
