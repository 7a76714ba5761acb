/*
 * NVR add-channel request with no fields; toString always yields the fixed NvrAddChannelRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NvrAddChannelRequest extends BaseCmdRequest {

    public NvrAddChannelRequest() {
    }

    @Override
    public String toString() {
        return "NvrAddChannelRequest{}";
    }
}
