/*
 * Main-thread success handler posted after PlaybackErrorListener has torn playback down. It
 * reports the session's file path through onFileSaved whenever a listener is set.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class NotifyPlaybackErrorAction implements Action1<Object> {

    final PlaybackErrorListener owner;

    NotifyPlaybackErrorAction(PlaybackErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        if (owner.playback.listener != null) {
            owner.playback.listener.onFileSaved(owner.playback.filePath);
        }
    }
}
