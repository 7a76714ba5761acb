/*
 * Builds a "HilinkCorrectDeviceId" request carrying a list of phantom device ids in its body.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

public class GetHilinkCorrectDeviceIdRequest extends V5BaseRequest {
    public Body body = new Body();

    private class Body {
        public List<String> phantom_device_ids;
    }

    public GetHilinkCorrectDeviceIdRequest(int signld, List<String> phantom_device_ids) {
        super("HilinkCorrectDeviceId", signld);
        body = new Body();
        // Keeps the caller's list itself, so later changes to that list reach this body.
        body.phantom_device_ids = phantom_device_ids;
    }

    @Override
    public boolean verifyParameters() {
        return true;
    }
}
