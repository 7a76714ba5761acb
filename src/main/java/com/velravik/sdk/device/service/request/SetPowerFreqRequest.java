/*
 * Request without fields of its own; toString ignores inherited state and returns a constant.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetPowerFreqRequest extends BaseCmdRequest {

    public SetPowerFreqRequest() {
    }

    @Override
    public String toString() {
        return "SetPowerFreqRequest{}";
    }
}
