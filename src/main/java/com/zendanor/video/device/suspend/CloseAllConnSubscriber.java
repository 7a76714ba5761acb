/*
 * Success consumer for closeAllConnections; the response is not used.
 */
package com.zendanor.video.device.suspend;

import com.velravik.sdk.device.service.BaseCmdResponse;

final class CloseAllConnSubscriber implements rx.functions.Action1<BaseCmdResponse> {
    @Override
    public void call(BaseCmdResponse baseCmdResponse) {}
}
