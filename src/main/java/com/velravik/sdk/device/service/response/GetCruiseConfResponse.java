/*
 * Response giving mode, status and a has_status flag, read-only from outside the package.
 * getStatus does not consult has_status, so when the flag is false it still returns whatever int
 * is stored, 0 by default.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetCruiseConfResponse extends BaseCmdResponse {
    int mode;
    boolean has_status;
    int status;

    public GetCruiseConfResponse() {
    }

    public int getMode() {
        return mode;
    }

    public boolean isHas_status() {
        return has_status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetCruiseConfResponse{" +
                "mode=" + mode +
                ", has_status=" + has_status +
                ", status=" + status +
                '}';
    }
}
