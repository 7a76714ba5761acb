/*
 * Waypoint query with no fields; toString always yields the fixed GetWayPointRequest{}.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetWayPointRequest extends BaseCmdRequest {

    public GetWayPointRequest() {
    }

    @Override
    public String toString() {
        return "GetWayPointRequest{}";
    }
}
