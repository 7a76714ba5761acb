/*
 * Carries the client type, device id, an int type and the downloaded flag of a camera firmware
 * install order.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "IpcRomUpdate": orders a camera to install its downloaded firmware.
 */
public class IpcRomUpdateRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public String device_id;
        public int type;
        public boolean is_downloaded;
    }

    /**
     * type goes out as a raw int and the flag as given; nothing is checked here.
     */
    public IpcRomUpdateRequest(int clientType, String deviceId, int type, boolean isDownloaded) {
        super("IpcRomUpdate");
        body.client_type = clientType;
        body.device_id = deviceId;
        body.type = type;
        body.is_downloaded = isDownloaded;
    }
}
