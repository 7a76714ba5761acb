/*
 * Adds nothing to BaseCmdRequest except a constant toString that prints no inherited fields.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetSensorNameRequest extends BaseCmdRequest {

    public SetSensorNameRequest() {
    }

    @Override
    public String toString() {
        return "SetSensorNameRequest{}";
    }
}
