package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

public class GetSharedPermissionRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int arg2;
        public List<String> device_ids;
    }

    public GetSharedPermissionRequest(int request_id, List<String> device_ids, int arg2) {
        super("GetSharedPermission", request_id);
        body.device_ids = device_ids;
        body.arg2 = arg2;
    }
}
