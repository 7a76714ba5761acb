/*
 * Answer type with no own fields; only the inherited BaseCmdResponse data and a fixed toString.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetOsdResponse extends BaseCmdResponse {

    public GetOsdResponse() {
    }

    @Override
    public String toString() {
        return "GetOsdResponse{}";
    }
}
