/*
 * Device answer carrying one integer status. The int field has no setter in this class, reads 0
 * until it is filled, and toString prints it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetPtzCalibStatusResponse extends BaseCmdResponse {
    int status;

    public GetPtzCalibStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetPtzCalibStatusResponse{" +
                "status=" + status +
                '}';
    }
}
