/*
 * Success callback of the frame-timeout retry chain; it only saves a log line for each response of
 * the restarted start-video command and reports nothing to the listener.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class RetrySuccessAction implements Action1<Object> {
    final FrameTimeoutRetryListener owner;

    RetrySuccessAction(FrameTimeoutRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object result) {
        Log.save("VideoController", "startDanaIPCPlayer, frame timeout, retry command success");
    }
}
