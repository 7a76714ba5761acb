/*
 * Error callback that tests for PlatformApiError but acts in neither branch, so every token error
 * is absorbed here without effect.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class TokenPlatformErrorCheckAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    TokenPlatformErrorCheckAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof PlatformApiError) {
        }
    }
}
