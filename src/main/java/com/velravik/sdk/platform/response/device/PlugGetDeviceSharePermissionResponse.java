/*
 * Holds two int share flags, is_share_cvr_msg and is_share_local_record. The body is created up
 * front, so reading a flag before it is filled yields 0 instead of throwing.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.PlugSetDeviceSharePermissionRequest;

public class PlugGetDeviceSharePermissionResponse extends BaseResponse {
    public Body body = new Body();

    @Override
    public Class<PlugSetDeviceSharePermissionRequest> getRelateRequestClass() {
        return PlugSetDeviceSharePermissionRequest.class;
    }

    public class Body{
        public int is_share_cvr_msg;
        public int is_share_local_record;
    }
}
