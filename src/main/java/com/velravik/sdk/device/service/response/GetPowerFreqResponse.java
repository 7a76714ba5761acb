/*
 * Answer type that adds no fields to BaseCmdResponse; toString returns its class name in braces.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetPowerFreqResponse extends BaseCmdResponse {

    public GetPowerFreqResponse() {
    }

    @Override
    public String toString() {
        return "GetPowerFreqResponse{}";
    }
}
