/*
 * Answer type that adds no fields to BaseCmdResponse; toString prints a fixed name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetVideoResponse extends BaseCmdResponse {

    public SetVideoResponse() {
    }

    @Override
    public String toString() {
        return "SetVideoResponse{}";
    }
}
