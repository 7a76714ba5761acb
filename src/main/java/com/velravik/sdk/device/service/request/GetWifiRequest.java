/*
 * Wifi query with no fields; toString always yields the fixed GetWifiRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetWifiRequest extends BaseCmdRequest {

    public GetWifiRequest() {
    }

    @Override
    public String toString() {
        return "GetWifiRequest{}";
    }
}
