/*
 * Carries only the device id that a callback response reports back.
 */
package com.garviza.huawei.remote.mediacontrol;

public class CallbackResponse {
    public String deviceId;

    public CallbackResponse(String deviceId) {
        this.deviceId = deviceId;
    }
}
