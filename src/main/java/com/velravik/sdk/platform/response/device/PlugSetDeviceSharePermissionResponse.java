/*
 * Carries only the base reply fields, since its Body class is empty. The body is created up front,
 * so it stays non-null unless something replaces it.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.PlugSetDeviceSharePermissionRequest;

public class PlugSetDeviceSharePermissionResponse extends BaseResponse {
    public Body body = new Body();

    @Override
    public Class<PlugSetDeviceSharePermissionRequest> getRelateRequestClass() {
        return PlugSetDeviceSharePermissionRequest.class;
    }

    public class Body{

    }
}
