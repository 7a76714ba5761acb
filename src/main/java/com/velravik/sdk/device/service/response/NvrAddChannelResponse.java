/*
 * Answer type for adding a channel; it has no own fields and a fixed toString.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class NvrAddChannelResponse extends BaseCmdResponse {

    public NvrAddChannelResponse() {
    }

    @Override
    public String toString() {
        return "NvrAddChannelResponse{}";
    }
}
