/*
 * Exposes the status from a camera firmware download answer.
 */
package com.velravik.sdk.romupgrade.ipc;

import com.velravik.sdk.platform.base.PlatformApiResult;

/**
 * Result of "IpcRomDownload".
 */
public class IpcRomDownloadResult extends PlatformApiResult<IpcRomDownloadResponse> {
    private int status;

    public IpcRomDownloadResult(IpcRomDownloadResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(IpcRomDownloadResponse response) {
        // status stays 0 when the answer or its body is missing, so 0 cannot tell a missing body
        // from a reported 0.
        if (response == null || response.body == null) {
            return;
        }
        status = response.body.status;
    }

    /**
     * The state the device reports for the ordered step.
     */
    public int getStatus() {
        return status;
    }
}
