/*
 * NVR channel listing request with no fields; toString always yields the fixed
 * NvrGetChannelsRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class NvrGetChannelsRequest extends BaseCmdRequest {

    public NvrGetChannelsRequest() {
    }

    @Override
    public String toString() {
        return "NvrGetChannelsRequest{}";
    }
}
