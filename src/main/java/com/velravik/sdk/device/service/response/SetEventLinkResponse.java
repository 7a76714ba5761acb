/*
 * Answer type for setting an event link that carries only the inherited BaseCmdResponse fields.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetEventLinkResponse extends BaseCmdResponse {

    public SetEventLinkResponse() {
    }

    @Override
    public String toString() {
        return "SetEventLinkResponse{}";
    }
}
