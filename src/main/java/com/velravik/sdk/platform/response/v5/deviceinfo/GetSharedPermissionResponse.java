/*
 * Answers GetSharedPermissionRequest, which getRelateRequestClass names; body lists Body entries
 * linking a device_id and a shared_user_id to a permission string.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetSharedPermissionRequest;
import java.util.List;

public class GetSharedPermissionResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public String device_id;
        /**
         * This is held as plain text; this class does no decoding of it.
         */
        public String permission;
        public String shared_user_id;
    }

    @Override
    public Class<GetSharedPermissionRequest> getRelateRequestClass() {
        return GetSharedPermissionRequest.class;
    }
}
