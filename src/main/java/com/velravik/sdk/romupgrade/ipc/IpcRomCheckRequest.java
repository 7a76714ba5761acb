/*
 * Carries the client type and device ids of a camera firmware check; it does not override
 * verifyParameters.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.V5BaseRequest;

import java.util.List;

/**
 * v5 "IpcRomCheck": asks the firmware state of cameras.
 */
public class IpcRomCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public List<String> device_ids;
    }

    /**
     * The id list is kept by reference, so later changes by the caller show up in the body.
     */
    public IpcRomCheckRequest(int clientType, List<String> deviceIds) {
        super("IpcRomCheck");
        body.client_type = clientType;
        body.device_ids = deviceIds;
    }
}
