/*
 * NVR set-channel-info request with no fields; toString always yields the fixed
 * NvrSetChannelInfoRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NvrSetChannelInfoRequest extends BaseCmdRequest {

    public NvrSetChannelInfoRequest() {
    }

    @Override
    public String toString() {
        return "NvrSetChannelInfoRequest{}";
    }
}
