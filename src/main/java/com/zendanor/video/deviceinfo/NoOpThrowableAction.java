/*
 * Throwable callback with an empty body; passing it as onError stops RxJava from raising an
 * error-not-implemented exception.
 */
package com.zendanor.video.deviceinfo;

import rx.functions.Action1;

class NoOpThrowableAction implements Action1<Throwable> {
    final PlugDeviceManager owner;

    NoOpThrowableAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(Throwable throwable) { }
}
