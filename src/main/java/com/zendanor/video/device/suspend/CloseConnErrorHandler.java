package com.zendanor.video.device.suspend;

/**
 * Errors from closing a connection are dropped silently.
 */
final class CloseConnErrorHandler implements g.d.b_2<Throwable> {
    @Override
    public void call(Throwable throwable) {}
}
