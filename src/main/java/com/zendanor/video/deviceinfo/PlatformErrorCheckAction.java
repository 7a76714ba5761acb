/*
 * Error callback that tests for PlatformApiError but does nothing in either branch, so errors of
 * any type end here without effect.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class PlatformErrorCheckAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    PlatformErrorCheckAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof PlatformApiError) {
        }
    }
}
