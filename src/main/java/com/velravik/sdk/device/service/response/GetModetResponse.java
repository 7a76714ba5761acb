/*
 * Answer type that adds no fields to BaseCmdResponse; toString prints a fixed name only.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetModetResponse extends BaseCmdResponse {

    public GetModetResponse() {
    }

    @Override
    public String toString() {
        return "GetModetResponse{}";
    }
}
