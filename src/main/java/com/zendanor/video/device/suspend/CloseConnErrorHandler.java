/*
 * Error consumer for closing one device connection; errors are dropped.
 */
package com.zendanor.video.device.suspend;

final class CloseConnErrorHandler implements rx.functions.Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {}
}
