/*
 * Builds a "GetDeviceGalleryId" request whose body wraps a single device id in a one-element
 * device_ids list.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class GetDeviceGalleryIdRequest extends V5BaseRequest {
    public Body body = new Body();

    private class Body {
        public List<String> device_ids;
    }

    public GetDeviceGalleryIdRequest(int signld, String deviceId) {
        super("GetDeviceGalleryId", signld);
        body = new Body();
        // Each request gets a fresh list, so a null id is still sent as one null element.
        body.device_ids = new ArrayList<>();
        body.device_ids.add(deviceId);
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }
}
