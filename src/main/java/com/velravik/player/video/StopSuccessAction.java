/*
 * Success callback for the stop command logged under stopSdPlayer; it writes one debug line and
 * ignores the response, so nothing reaches the listener.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class StopSuccessAction implements Action1<BaseCmdResponse> {
    final VideoController controller;

    StopSuccessAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        Log.d("VideoController", "stopSdPlayer, send stop cmd success");
    }
}
