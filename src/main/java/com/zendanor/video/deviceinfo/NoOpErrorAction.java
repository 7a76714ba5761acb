/*
 * Error callback that swallows every throwable without logging or touching the owner.
 */
package com.zendanor.video.deviceinfo;

import rx.functions.Action1;

class NoOpErrorAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    NoOpErrorAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable throwable) { }
}
