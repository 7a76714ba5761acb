/*
 * GetWifiAp request with no fields; toString always yields the fixed GetWifiApRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetWifiApRequest extends BaseCmdRequest {

    public GetWifiApRequest() {
    }

    @Override
    public String toString() {
        return "GetWifiApRequest{}";
    }
}
