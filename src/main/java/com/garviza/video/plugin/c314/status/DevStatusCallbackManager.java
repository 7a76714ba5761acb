/*
 * Registers one relay callback with the SDK's device status dispatcher so that status changes
 * reach a StatusListener. The constructor registers at once; resignCallbackTarget clears the slot
 * only if it still holds this manager's relay.
 */
package com.garviza.video.plugin.c314.status;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.callback.OnDevStatusChangeCallback;

/*
转发设备状态回调到外部对象
 */
public class DevStatusCallbackManager {

    private final OnDevStatusChangeCallback callback;

    public DevStatusCallbackManager(StatusListener listener) {
        Log.d("DevStatusCbPre", "init set new callback");
        callback = new StatusCallbackRelay(this, listener);
        // Registering here replaces whatever callback the dispatcher held before.
        setCallbackTargetToSelf();
    }

    /**
     * 取消设备状态回调
     */
    public void resignCallbackTarget() {
        try {
            // Compares by identity, so a callback registered later by another manager is left in
            // place.
            if (Velravik.get().getDeviceSdk().cbDispatcher().deviceStatusDispatcher().getCallback() == callback) {
                Log.i("DevStatusCbPre", "resignCallbackTarget, current is self");
                Velravik.get().getDeviceSdk().cbDispatcher().deviceStatusDispatcher().setCallback(null);
            } else {
                Log.i("DevStatusCbPre", "resignCallbackTarget, current is not self");
            }
        } catch (UnsupportedOperationException ex) {
            // When the SDK is not open the dispatcher call throws UnsupportedOperationException,
            // which is logged and ignored.
            Log.w("DevStatusCbPre", "setCallbackTargetToSelf, sdk not open.");
        }
    }

    /**
     * 设置设备状态回调
     */
    public void setCallbackTargetToSelf() {
        Log.i("DevStatusCbPre", "setCallbackTargetToSelf, cb=" + callback.hashCode());
        try {
            Velravik.get().getDeviceSdk().cbDispatcher().deviceStatusDispatcher().setCallback(callback);
        } catch (UnsupportedOperationException ex) {
            Log.w("DevStatusCbPre", "setCallbackTargetToSelf, sdk not open.");
        }
    }
}
