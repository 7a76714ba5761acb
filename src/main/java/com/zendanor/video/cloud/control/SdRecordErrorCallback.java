/*
 * An Rx error action that discards the throwable, so a failed SD record query ends silently.
 */
package com.zendanor.video.cloud.control;

import rx.functions.Action1;

class SdRecordErrorCallback implements Action1<Throwable> {
    final VideoControlManager owner;

    SdRecordErrorCallback(VideoControlManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
