/*
 * Device answer to an LED status query, carrying one integer status beside the BaseCmdResponse
 * fields; toString prints it for logs.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetLedStatusResponse extends BaseCmdResponse {
    int status;

    public GetLedStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetLedStatusResponse{" +
                "status=" + status +
                '}';
    }
}
