/*
 * Registers a DevStatusChangeForwarder for device status changes and holds the outer callback
 * weakly. It also stores the last status and its time, which the forwarder reads and updates to
 * drop a repeated status within five seconds.
 */
package com.velravik.sdk.device;

import androidx.annotation.Nullable;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;

import java.lang.ref.WeakReference;

public class DeviceStatusDispatcher {
    private static final String TAG = "DeviceStatusDispatcher";

    /**
     * Held weakly, so callers must keep their own reference; once the callback is collected,
     * events are no longer passed on.
     */
    WeakReference<OnDevStatusChangeCallback> callbackRef;
    /**
     * -1 is the starting value and also the value the forwarder resets to after five seconds
     * without a change.
     */
    int lastStatus = -1;
    long lastChangeTime = 0;

    public DeviceStatusDispatcher(DeviceManager deviceManager) {
        deviceManager.native_registerDevStatusChangeCallback(new DevStatusChangeForwarder(this));
        Log.i(TAG, "registerDevStatusChangeCallback");
    }

    public void setCallback(@Nullable OnDevStatusChangeCallback callback) {
        if (callback == null) {
            callbackRef = null;
        } else {
            callbackRef = new WeakReference<>(callback);
        }
    }
    @Nullable
    public OnDevStatusChangeCallback getCallback(){
        return callbackRef == null ? null : callbackRef.get();
    }

}
