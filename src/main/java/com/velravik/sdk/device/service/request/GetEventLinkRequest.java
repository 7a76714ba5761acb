/*
 * Event-link query with no fields; toString always yields the fixed GetEventLinkRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetEventLinkRequest extends BaseCmdRequest {

    public GetEventLinkRequest() {
    }

    @Override
    public String toString() {
        return "GetEventLinkRequest{}";
    }
}
