/*
 * Response with no fields of its own; toString returns a fixed string naming the class.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetBcResponse extends BaseCmdResponse {

    public GetBcResponse() {
    }

    @Override
    public String toString() {
        return "GetBcResponse{}";
    }
}
