package com.velravik.sdk.iotdevice.func.base;

/**
 * A function was called before a device supporting it was installed.
 */
public class NotInstalledDeviceException extends RuntimeException {
    public NotInstalledDeviceException() {
        super("no device installed for this function");
    }
}
