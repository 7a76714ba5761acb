/*
 * Response without fields; toString ignores inherited state and returns constant text.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetColorResponse extends BaseCmdResponse {

    public GetColorResponse() {
    }

    @Override
    public String toString() {
        return "GetColorResponse{}";
    }
}
