package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.GetDevClassPermissionRequest;
import java.util.List;

/**
 * The share permissions each product class offers; permission is the JSON text that
 * DevSharePermission reads.
 */
public class GetDevClassPermissionResponse extends BaseResponse {
    public List<Body> body;

    public class Body {
        public int class_code;
        public String permission;
    }

    @Override
    public Class<GetDevClassPermissionRequest> getRelateRequestClass() {
        return GetDevClassPermissionRequest.class;
    }
}
