/*
 * Adds nothing to BaseCmdRequest except a constant toString that prints no inherited fields.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetWifiRequest extends BaseCmdRequest {

    public SetWifiRequest() {
    }

    @Override
    public String toString() {
        return "SetWifiRequest{}";
    }
}
