/*
 * Logs a plug-device load failure under the owner's tag, with the throwable attached, and passes
 * it on to the owner's handleLoadError.
 */
package com.zendanor.video.deviceinfo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class PlugDeviceErrorAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    PlugDeviceErrorAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable e) {
        Log.e(PlugDeviceManager.LOG_TAG, "getPlugDevice", e);
        owner.handleLoadError(e);
    }
}
