/*
 * Screenshot request with no fields; toString always yields the fixed GetScreenShotRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetScreenShotRequest extends BaseCmdRequest {

    public GetScreenShotRequest() {
    }

    @Override
    public String toString() {
        return "GetScreenShotRequest{}";
    }
}
