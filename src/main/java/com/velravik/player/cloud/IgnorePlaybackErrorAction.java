/*
 * Error handler for the main-thread notification posted by PlaybackErrorListener; it discards the
 * throwable without action.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class IgnorePlaybackErrorAction implements Action1<Throwable> {

    final PlaybackErrorListener owner;;

    IgnorePlaybackErrorAction(PlaybackErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) { }
}
