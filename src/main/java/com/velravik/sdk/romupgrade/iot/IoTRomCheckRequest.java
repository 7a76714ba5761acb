/*
 * Carries the client type and device ids of an IoT firmware check; it has no force flag and does
 * not override verifyParameters.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * v5 "IotRomCheck": asks the firmware state of IoT devices.
 */
public class IoTRomCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public List<String> device_ids;
    }

    /**
     * The id list is kept by reference, so later changes by the caller show up in the body.
     */
    public IoTRomCheckRequest(int clientType, List<String> deviceIds) {
        super("IotRomCheck");
        body.client_type = clientType;
        body.device_ids = deviceIds;
    }
}
