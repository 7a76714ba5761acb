package com.velravik.player.cloud;

import g.d.b_2;

/**
 * Drops errors raised while delivering the playback-error notification.
 */
class IgnorePlaybackErrorAction implements b_2<Throwable> {

    final PlaybackErrorListener owner;;

    IgnorePlaybackErrorAction(PlaybackErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) { }
}
