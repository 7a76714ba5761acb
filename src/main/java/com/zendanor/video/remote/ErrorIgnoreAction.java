/*
 * Error subscriber that discards any throwable, so a failed stream ends with no log and no
 * rethrow.
 */
package com.zendanor.video.remote;

import rx.functions.Action1;

class ErrorIgnoreAction implements Action1<Throwable> {
    private final RemoteControlService service;

    ErrorIgnoreAction(RemoteControlService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
