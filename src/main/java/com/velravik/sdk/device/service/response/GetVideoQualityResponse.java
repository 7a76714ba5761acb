/*
 * Answer type that adds no fields to BaseCmdResponse; toString is a fixed name only.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetVideoQualityResponse extends BaseCmdResponse {

    public GetVideoQualityResponse() {
    }

    @Override
    public String toString() {
        return "GetVideoQualityResponse{}";
    }
}
