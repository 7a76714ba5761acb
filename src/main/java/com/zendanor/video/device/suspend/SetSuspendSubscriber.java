/*
 * Success consumer for the setSuspend request; the result is not used.
 */
package com.zendanor.video.device.suspend;

import com.velravik.sdk.platform.result.device.SetSuspendResult;

final class SetSuspendSubscriber implements rx.functions.Action1<SetSuspendResult> {
    @Override
    public void call(SetSuspendResult setSuspendResult) {}
}
