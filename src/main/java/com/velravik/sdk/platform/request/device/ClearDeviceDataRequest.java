/*
 * Builds a "ClearDeviceData" request for one device and a set of clear-type codes, using the base
 * constructor that takes only the command name.
 */
package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ClearDeviceDataRequest extends V5BaseRequest {
    public Body body = new Body();

    private class Body {
        public String device_id;
        public int[] clear_type;
    }

    public ClearDeviceDataRequest(String device_id, int[] clear_type) {
        super("ClearDeviceData");
        body.device_id = device_id;
        // Stores the caller's array, not a copy.
        body.clear_type = clear_type;
    }


    @Override
    public boolean verifyParameters() {
        return true;
    }
}
