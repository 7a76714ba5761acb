package com.zendanor.video.remote;

import rx.functions.Action1;

/**
 * Error handler for the ChainHmsCodeCallback chain. Errors are dropped silently.
 */
class ChainErrorAction implements Action1<Throwable> {
    private final ChainHmsCodeCallback owner;

    ChainErrorAction(ChainHmsCodeCallback owner) {
        this.owner = owner;
    }


    @Override
    public void call(Throwable throwable) {
    }
}
