/*
 * Copies two share-permission flags, one for CVR messages and one for local recordings, from the
 * response body during construction. The getters return them unchanged.
 */
package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.PlugGetDeviceSharePermissionResponse;

public class PlugGetDeviceSharePermissionResult extends PlatformApiResult<PlugGetDeviceSharePermissionResponse> {

    private int is_share_cvr_msg;
    private int is_share_local_record;

    public PlugGetDeviceSharePermissionResult(PlugGetDeviceSharePermissionResponse response) {
        super(response);
        createBy(response);
    }

    public int getIs_share_cvr_msg() {
        return is_share_cvr_msg;
    }

    public int getIs_share_local_record() {
        return is_share_local_record;
    }

    @Override
    public void createBy(PlugGetDeviceSharePermissionResponse response) {
        // The body is read without a null check, so construction needs a response that carries a
        // body.
        PlugGetDeviceSharePermissionResponse.Body body = response.body;
        is_share_cvr_msg = body.is_share_cvr_msg;
        is_share_local_record = body.is_share_local_record;
    }
}
