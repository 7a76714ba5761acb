/*
 * Error handler for the main-thread notification posted by RetryPlaybackAction; it discards the
 * throwable.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class IgnoreErrorAction implements Action1<Throwable> {

    final RetryPlaybackAction owner;

    IgnoreErrorAction(RetryPlaybackAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) { }
}
