/*
 * Field-less response whose toString returns the same constant text every time.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetEventLinkResponse extends BaseCmdResponse {

    public GetEventLinkResponse() {
    }

    @Override
    public String toString() {
        return "GetEventLinkResponse{}";
    }
}
