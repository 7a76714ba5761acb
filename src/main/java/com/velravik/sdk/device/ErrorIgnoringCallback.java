package com.velravik.sdk.device;

import g.d.b_2;

class ErrorIgnoringCallback implements b_2<Throwable> {
    final VideoDispatcher dispatcher;

    ErrorIgnoringCallback(VideoDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
