/*
 * Error end of the id-correction chain in PlugDeviceManager.showPlugDevices: logs the throwable
 * and passes it to handleLoadError, which clears the id cache and chooses how the view reacts.
 */
package com.zendanor.video.deviceinfo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class PlugDeviceInfoErrorHandler implements Action1<Throwable> {
    final PlugDeviceManager owner;

    PlugDeviceInfoErrorHandler(PlugDeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable e) {
        Log.e(PlugDeviceManager.LOG_TAG, "getPlugDeviceInfo getPlugDevice", e);
        owner.handleLoadError(e);
    }
}
