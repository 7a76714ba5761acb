/*
 * Reaches the session through RetryPlaybackAction and its FirstFrameListener. Once the timed stop
 * has run, it calls onFileSaved with the session's file path.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class NotifyStartedAction implements Action1<Object> {

    final RetryPlaybackAction owner;

    NotifyStartedAction(RetryPlaybackAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object ignored) {
        if (owner.owner.playback.listener != null) {
            owner.owner.playback.listener.onFileSaved(owner.owner.playback.filePath);
        }
    }
}
