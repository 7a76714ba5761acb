/*
 * Success consumer for closing a device connection; the response is not used.
 */
package com.zendanor.video.device.suspend;

import com.velravik.sdk.device.service.BaseCmdResponse;

final class CloseConnSubscriber implements rx.functions.Action1<BaseCmdResponse> {
    @Override
    public void call(BaseCmdResponse baseCmdResponse) {}
}
