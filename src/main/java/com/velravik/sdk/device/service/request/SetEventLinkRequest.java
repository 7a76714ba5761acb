/*
 * Request with no fields of its own; toString always returns the same fixed text.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetEventLinkRequest extends BaseCmdRequest {

    public SetEventLinkRequest() {
    }

    @Override
    public String toString() {
        return "SetEventLinkRequest{}";
    }
}
