/*
 * Zeroes the video dispatcher's per-second frame count on each one-second timer tick, which is
 * delivered on the main thread.
 */
package com.velravik.sdk.device;

import rx.functions.Action1;

class FrameCounterResetter implements Action1<Long> {
    final VideoDispatcher dispatcher;

    FrameCounterResetter(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void call(Long aLong) {
        dispatcher.framesPerSecond = 0;
    }
}
