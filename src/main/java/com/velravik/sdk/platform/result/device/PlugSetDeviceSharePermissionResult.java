/*
 * Wraps the set-share-permission response and adds no fields of its own. The constructor calls
 * createBy, which reads nothing from the response.
 */
package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.PlugSetDeviceSharePermissionResponse;

public class PlugSetDeviceSharePermissionResult extends PlatformApiResult<PlugSetDeviceSharePermissionResponse> {
    public PlugSetDeviceSharePermissionResult(PlugSetDeviceSharePermissionResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(PlugSetDeviceSharePermissionResponse response) {

    }
}
