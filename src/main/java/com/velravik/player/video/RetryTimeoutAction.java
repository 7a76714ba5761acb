/*
 * Completion callback of the frame-timeout retry chain: when the restarted start-video stream
 * completes, it logs and turns off the player callback's frame timeout.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;

import rx.functions.Action0;

class RetryTimeoutAction implements Action0 {
    final FrameTimeoutRetryListener owner;

    RetryTimeoutAction(FrameTimeoutRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        Log.d("connection","startOnPlayerTimeOut");
        owner.owner.playerCallback.disableTimeOut();
    }
}
