/*
 * Answer type for starting talk-back that has no fields beyond BaseCmdResponse.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class StartTalkBackResponse extends BaseCmdResponse {

    public StartTalkBackResponse() {
    }

    @Override
    public String toString() {
        return "StartTalkBackResponse{}";
    }
}
