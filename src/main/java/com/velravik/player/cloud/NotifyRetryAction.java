/*
 * Reaches the session through RetryPlaybackErrorAction and its FirstFrameListener. After the timer
 * errors and teardown runs, it reports the file path through onFileSaved.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class NotifyRetryAction implements Action1<Object> {

    final RetryPlaybackErrorAction owner;

    NotifyRetryAction(RetryPlaybackErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o1) {
        if (owner.owner.playback.listener != null) {
            owner.owner.playback.listener.onFileSaved(owner.owner.playback.filePath);
        }
    }
}
