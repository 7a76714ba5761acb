package com.zendanor.video.remote;

import rx.functions.Action1;

/**
 * Error handler for the HmsCodeCallback2 chain. Errors are dropped silently.
 */
class ChainErrorAction implements Action1<Throwable> {
    private final HmsCodeCallback2 owner;

    ChainErrorAction(HmsCodeCallback2 owner) {
        this.owner = owner;
    }


    @Override
    public void call(Throwable throwable) {
    }
}
