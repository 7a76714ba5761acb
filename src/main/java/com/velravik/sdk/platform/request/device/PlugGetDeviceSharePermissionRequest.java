/*
 * Builds a "PlugGetDeviceSharePermission" request whose body carries only the device id, passed
 * with signld to the V5 base class.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class PlugGetDeviceSharePermissionRequest extends V5BaseRequest {
    public Body body = new Body();

    private class Body {
        public String device_id;
    }

    public PlugGetDeviceSharePermissionRequest(int signld, String device_id) {
        super("PlugGetDeviceSharePermission", signld);
        body.device_id = device_id;
    }
}
