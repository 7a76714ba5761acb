/*
 * Field-less request whose toString returns the same constant text every time.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetOsdRequest extends BaseCmdRequest {

    public SetOsdRequest() {
    }

    @Override
    public String toString() {
        return "SetOsdRequest{}";
    }
}
