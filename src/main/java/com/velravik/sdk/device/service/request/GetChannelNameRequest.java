/*
 * Channel name query that, unlike most channel queries, carries no ch_no field; toString is fixed.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetChannelNameRequest extends BaseCmdRequest {

    public GetChannelNameRequest() {
    }

    @Override
    public String toString() {
        return "GetChannelNameRequest{}";
    }
}
