package com.zendanor.video.remote;

import g.d.b_2;

/**
 * Error handler that drops the throwable. Nothing is logged or rethrown.
 */
class ErrorIgnoreAction implements b_2<Throwable> {
    private final RemoteControlService service;

    ErrorIgnoreAction(RemoteControlService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
