/*
 * Field-less request whose toString returns a constant string, printing no inherited state.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetEventRequest extends BaseCmdRequest {

    public SetEventRequest() {
    }

    @Override
    public String toString() {
        return "SetEventRequest{}";
    }
}
