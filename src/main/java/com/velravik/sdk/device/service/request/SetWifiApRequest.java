/*
 * Request with no fields of its own; toString always returns the same fixed text.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetWifiApRequest extends BaseCmdRequest {

    public SetWifiApRequest() {
    }

    @Override
    public String toString() {
        return "SetWifiApRequest{}";
    }
}
