/*
 * Response with a single mode int, readable only through its getter; it defaults to 0 until
 * same-package code or reflection sets it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetGestureCallStatusResponse extends BaseCmdResponse {
    int mode;

    public GetGestureCallStatusResponse() {
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "GetGestureCallStatusResponse{" +
                "mode=" + mode +
                '}';
    }
}
