/*
 * Answer type for removing a channel; it holds only the inherited BaseCmdResponse data.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class NvrDelChannelResponse extends BaseCmdResponse {

    public NvrDelChannelResponse() {
    }

    @Override
    public String toString() {
        return "NvrDelChannelResponse{}";
    }
}
