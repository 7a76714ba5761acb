/*
 * NVR channel-info query with no fields, not even a channel number; toString is fixed.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NvrGetChannelInfoRequest extends BaseCmdRequest {

    public NvrGetChannelInfoRequest() {
    }

    @Override
    public String toString() {
        return "NvrGetChannelInfoRequest{}";
    }
}
