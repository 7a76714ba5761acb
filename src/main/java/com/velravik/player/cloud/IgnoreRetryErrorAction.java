package com.velravik.player.cloud;

import g.d.b_2;

/**
 * Swallows any error from the notification, so it is never rethrown or logged.
 */
class IgnoreRetryErrorAction implements b_2<Throwable> {

    final RetryPlaybackErrorAction owner;

    IgnoreRetryErrorAction(RetryPlaybackErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) {
    }
}
