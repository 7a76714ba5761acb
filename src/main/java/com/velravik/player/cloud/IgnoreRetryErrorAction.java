/*
 * Error handler for the main-thread notification posted by RetryPlaybackErrorAction; it discards
 * the throwable without action.
 */
package com.velravik.player.cloud;

import rx.functions.Action1;

class IgnoreRetryErrorAction implements Action1<Throwable> {

    final RetryPlaybackErrorAction owner;

    IgnoreRetryErrorAction(RetryPlaybackErrorAction owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable ignored) {
    }
}
