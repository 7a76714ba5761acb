package com.velravik.sdk.device.util;

/**
 * A null argument met by the device SDK.
 */
public class DeviceSdkNullPointerException extends NullPointerException {
    public DeviceSdkNullPointerException(String message) {
        super(message);
    }
}
