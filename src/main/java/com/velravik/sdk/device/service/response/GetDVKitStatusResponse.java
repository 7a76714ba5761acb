/*
 * Response with one status int, readable only through getStatus; it stays 0 until same-package
 * code or reflection sets it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetDVKitStatusResponse extends BaseCmdResponse {
    int status;

    public GetDVKitStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetDVKitStatusResponse{" +
                "status=" + status +
                '}';
    }
}
