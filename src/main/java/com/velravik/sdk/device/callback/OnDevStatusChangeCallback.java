package com.velravik.sdk.device.callback;

/**
 * Notify the program that the state of the device has been changed<br/>
 *
 */

public interface OnDevStatusChangeCallback {
    /**
     * The state of the device is normal.
     */
    int DEV_STATUS_ON = 0;
    /**
     * The state of the device is not normal (offline).
     */
    int DEV_STATUS_OFF = 1;

    /**
     * status is one of the DEV_STATUS_ constants declared above.
     */
    int onDevStatusChanged(int status, int value);
}
