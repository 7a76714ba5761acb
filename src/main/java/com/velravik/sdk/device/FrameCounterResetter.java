package com.velravik.sdk.device;

import g.d.b_2;

class FrameCounterResetter implements b_2<Long> {
    final VideoDispatcher dispatcher;

    FrameCounterResetter(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void call(Long aLong) {
        dispatcher.framesPerSecond = 0;
    }
}
