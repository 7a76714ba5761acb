/*
 * Answer type adding nothing to BaseCmdResponse; toString prints a fixed name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetWifiApResponse extends BaseCmdResponse {

    public GetWifiApResponse() {
    }

    @Override
    public String toString() {
        return "GetWifiApResponse{}";
    }
}
