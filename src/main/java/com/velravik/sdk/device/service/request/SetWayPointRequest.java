/*
 * Field-less request whose toString returns the same constant text every time.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetWayPointRequest extends BaseCmdRequest {

    public SetWayPointRequest() {
    }

    @Override
    public String toString() {
        return "SetWayPointRequest{}";
    }
}
