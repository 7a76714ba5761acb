/*
 * Answer type with no own fields; toString prints its name in braces.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetTimeResponse extends BaseCmdResponse {

    public GetTimeResponse() {
    }

    @Override
    public String toString() {
        return "GetTimeResponse{}";
    }
}
