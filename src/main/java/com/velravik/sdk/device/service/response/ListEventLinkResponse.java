/*
 * Answer type for listing event links that holds only the inherited BaseCmdResponse fields.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class ListEventLinkResponse extends BaseCmdResponse {

    public ListEventLinkResponse() {
    }

    @Override
    public String toString() {
        return "ListEventLinkResponse{}";
    }
}
