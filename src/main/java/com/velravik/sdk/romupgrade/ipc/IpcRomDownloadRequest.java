/*
 * Carries the client type, device id, file type and downloaded flag of a camera firmware download
 * order.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "IpcRomDownload": orders a camera to download its new firmware.
 */
public class IpcRomDownloadRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int client_type;
        public String device_id;
        public String file_type;
        public boolean is_downloaded;
    }

    /**
     * All four values are copied into the body unchecked; a null file type is sent as given.
     */
    public IpcRomDownloadRequest(int clientType, String deviceId, String fileType, boolean isDownloaded) {
        super("IpcRomDownload");
        body.client_type = clientType;
        body.device_id = deviceId;
        body.file_type = fileType;
        body.is_downloaded = isDownloaded;
    }
}
