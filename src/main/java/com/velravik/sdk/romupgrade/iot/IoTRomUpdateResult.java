/*
 * Exposes the status from an IoT firmware upgrade answer.
 */
package com.velravik.sdk.romupgrade.iot;

import com.velravik.sdk.platform.base.PlatformApiResult;

/**
 * Result of "RomUpdate".
 */
public class IoTRomUpdateResult extends PlatformApiResult<IoTRomUpdateResponse> {
    private int status;

    public IoTRomUpdateResult(IoTRomUpdateResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(IoTRomUpdateResponse response) {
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
