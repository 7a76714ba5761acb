/*
 * Answer type with no fields of its own; toString returns a constant class name.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetWayPointResponse extends BaseCmdResponse {

    public GetWayPointResponse() {
    }

    @Override
    public String toString() {
        return "GetWayPointResponse{}";
    }
}
