/*
 * Answer type for starting audio that holds only the inherited BaseCmdResponse data.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class StartAudioResponse extends BaseCmdResponse {

    public StartAudioResponse() {
    }

    @Override
    public String toString() {
        return "StartAudioResponse{}";
    }
}
