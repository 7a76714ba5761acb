/*
 * Power frequency query with no fields; toString always yields the fixed GetPowerFreqRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetPowerFreqRequest extends BaseCmdRequest {

    public GetPowerFreqRequest() {
    }

    @Override
    public String toString() {
        return "GetPowerFreqRequest{}";
    }
}
