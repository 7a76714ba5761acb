package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;
import java.util.List;

/**
 * Share permissions of devices: share_direction 0 asks for those shared to this user, 1 for those this user shares to others.
 */
public class GetSharedPermissionRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public List<String> device_ids;
        public int share_direction;
    }

    public GetSharedPermissionRequest(int request_id, List<String> device_ids, int share_direction) {
        super("GetSharedPermission", request_id);
        body.device_ids = device_ids;
        body.share_direction = share_direction;
    }
}
