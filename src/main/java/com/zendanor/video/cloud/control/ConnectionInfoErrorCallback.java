/*
 * An Rx error action that discards the throwable, so a failed connection-info query ends silently.
 */
package com.zendanor.video.cloud.control;

import rx.functions.Action1;

class ConnectionInfoErrorCallback implements Action1<Throwable> {
    final VideoControlManager owner;

    ConnectionInfoErrorCallback(VideoControlManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
