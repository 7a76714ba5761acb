/*
 * Error callback that tests the throwable for PlatformApiError and takes no action in either case,
 * so errors stop here without reaching the view.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class DeviceInfoPlatformErrorCheckAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    DeviceInfoPlatformErrorCheckAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof PlatformApiError) {
        }
    }
}
