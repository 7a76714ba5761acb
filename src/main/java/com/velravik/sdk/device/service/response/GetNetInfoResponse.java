/*
 * Device answer carrying the string ipaddr beside the inherited fields; while it is unset it is
 * null and toString prints "ipaddr=null".
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetNetInfoResponse extends BaseCmdResponse {
    String ipaddr;

    public GetNetInfoResponse() {
    }

    public String getIpaddr() {
        return ipaddr;
    }

    @Override
    public String toString() {
        return "GetNetInfoResponse{" +
                "ipaddr=" + ipaddr +
                '}';
    }
}
