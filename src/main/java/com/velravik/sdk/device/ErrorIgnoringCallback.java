/*
 * Handles errors from the frame-rate timer subscription by ignoring them, so the timer stream ends
 * silently instead of throwing.
 */
package com.velravik.sdk.device;

import rx.functions.Action1;

class ErrorIgnoringCallback implements Action1<Throwable> {
    final VideoDispatcher dispatcher;

    ErrorIgnoringCallback(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
