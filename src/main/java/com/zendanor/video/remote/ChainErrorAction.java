package com.zendanor.video.remote;

import g.d.b_2;

/**
 * Error handler for the HmsCodeCallback2 chain. Errors are dropped silently.
 */
class ChainErrorAction implements b_2<Throwable> {
    private final HmsCodeCallback2 owner;

    ChainErrorAction(HmsCodeCallback2 owner) {
        this.owner = owner;
    }


    @Override
    public void call(Throwable throwable) {
    }
}
