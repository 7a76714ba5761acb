/*
 * Request without fields; toString ignores inherited state and returns constant text.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetColorRequest extends BaseCmdRequest {

    public SetColorRequest() {
    }

    @Override
    public String toString() {
        return "SetColorRequest{}";
    }
}
