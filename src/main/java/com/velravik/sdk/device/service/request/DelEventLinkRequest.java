/*
 * Request with no fields for deleting an event link; toString always prints DelEventLinkRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class DelEventLinkRequest extends BaseCmdRequest {

    public DelEventLinkRequest() {
    }

    @Override
    public String toString() {
        return "DelEventLinkRequest{}";
    }
}
