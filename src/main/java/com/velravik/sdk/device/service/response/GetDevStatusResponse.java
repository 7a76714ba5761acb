/*
 * Response exposing a single status int by getter; no setter exists, so only same-package code or
 * reflection fills it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetDevStatusResponse extends BaseCmdResponse {
    int status;

    public GetDevStatusResponse() {
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "GetDevStatusResponse{" +
                "status=" + status +
                '}';
    }
}
