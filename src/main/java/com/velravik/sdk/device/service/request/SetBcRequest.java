/*
 * Request with no fields of its own; toString returns a fixed string naming the class.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetBcRequest extends BaseCmdRequest {

    public SetBcRequest() {
    }

    @Override
    public String toString() {
        return "SetBcRequest{}";
    }
}
