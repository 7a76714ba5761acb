/*
 * Answer type for a channel information query with no fields beyond BaseCmdResponse.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class NvrGetChannelInfoResponse extends BaseCmdResponse {

    public NvrGetChannelInfoResponse() {
    }

    @Override
    public String toString() {
        return "NvrGetChannelInfoResponse{}";
    }
}
