/*
 * Error handler for the access-token request; its body is empty, so errors are dropped.
 */
package com.zendanor.video.remote;

import rx.functions.Action1;

class AccessTokenErrorSubscriber implements Action1<Throwable> {
    final HmsCodeCallback parent;

    AccessTokenErrorSubscriber(HmsCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable e) {
    }
}
