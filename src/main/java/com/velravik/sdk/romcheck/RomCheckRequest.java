package com.velravik.sdk.romcheck;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * v5 "DeviceRomCheck": asks the firmware state of the given devices.
 */
public class RomCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public List<String> device_ids;
        public boolean is_force;
    }

    /**
     * Unlike the share requests, no app id is passed to the base class; the id list is stored as
     * given.
     */
    public RomCheckRequest(int clientType, List<String> deviceIds, boolean isForce) {
        super("DeviceRomCheck");
        body.client_type = clientType;
        body.device_ids = deviceIds;
        body.is_force = isForce;
    }

    /**
     * Reports the request invalid when the id list is null or empty, so a check must name at least
     * one device.
     */
    @Override
    public boolean verifyParameters() {
        return body.device_ids != null && !body.device_ids.isEmpty();
    }
}
