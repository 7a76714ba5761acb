package com.velravik.sdk.device.callback;

/**
 * Told when the connection to a device changes; errno 0 means connected.
 */
public interface OnConnectionStatusCallback {
    int onChanged(String devId, int errno);
}
