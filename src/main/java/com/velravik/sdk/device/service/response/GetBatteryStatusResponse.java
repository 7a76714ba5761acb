/*
 * Response with two ints, battery_size and battery_free, read through getters only; no relation
 * between them is checked, and each stays 0 until same-package code or reflection sets it.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetBatteryStatusResponse extends BaseCmdResponse {
    int battery_size;
    int battery_free;

    public GetBatteryStatusResponse() {
    }

    public int getBattery_size() {
        return battery_size;
    }

    public int getBattery_free() {
        return battery_free;
    }

    @Override
    public String toString() {
        return "GetBatteryStatusResponse{" +
                "battery_size=" + battery_size +
                ", battery_free=" + battery_free +
                '}';
    }
}
