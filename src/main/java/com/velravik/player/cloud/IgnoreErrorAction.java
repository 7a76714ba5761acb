package com.velravik.player.cloud;

import g.d.b_2;

/**
 * Drops the throwable, so a failure while notifying is never reported.
 */
class IgnoreErrorAction implements b_2<Throwable> {

    final RetryPlaybackAction owner;

    IgnoreErrorAction(RetryPlaybackAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) { }
}
