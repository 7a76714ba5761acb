/*
 * Registers an auto-start forwarder with the device manager and keeps a single callback, which the
 * forwarder reads. A later setCallback replaces it, and removeCallback clears it only when the
 * given callback equals the stored one.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.callback.OnVideoAutoStartCallback;

public class VideoAutoStartDispatcher {
    public static final int DEFAULT_VALUE = 1;
    OnVideoAutoStartCallback callback;

    public VideoAutoStartDispatcher(DeviceManager deviceManager) {
        deviceManager.native_registerAutoStartVideoCallback(new VideoAutoStartForwarder(this));
    }

    public void setCallback(OnVideoAutoStartCallback callback) {
        this.callback = callback;
    }

    public void removeCallback(OnVideoAutoStartCallback callback) {
        if (this.callback != null && this.callback.equals(callback)) {
            this.callback = null;
        }
    }
}
