/*
 * Error consumer for the setSuspend request; errors are dropped.
 */
package com.zendanor.video.device.suspend;

final class SetSuspendErrorHandler implements rx.functions.Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {}
}
