/*
 * Event-link listing request with no fields; toString always yields the fixed
 * ListEventLinkRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class ListEventLinkRequest extends BaseCmdRequest {

    public ListEventLinkRequest() {
    }

    @Override
    public String toString() {
        return "ListEventLinkRequest{}";
    }
}
