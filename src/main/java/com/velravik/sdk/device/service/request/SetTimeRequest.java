/*
 * Request without fields; toString ignores inherited state and returns constant text.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetTimeRequest extends BaseCmdRequest {

    public SetTimeRequest() {
    }

    @Override
    public String toString() {
        return "SetTimeRequest{}";
    }
}
