/*
 * NVR delete-channel request with no fields; toString always yields the fixed
 * NvrDelChannelRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NvrDelChannelRequest extends BaseCmdRequest {

    public NvrDelChannelRequest() {
    }

    @Override
    public String toString() {
        return "NvrDelChannelRequest{}";
    }
}
