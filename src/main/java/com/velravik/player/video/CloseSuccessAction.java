/*
 * Success callback for a close-connection command that only writes a debug line; the response
 * content is ignored.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class CloseSuccessAction implements Action1<BaseCmdResponse> {
    final VideoController controller;

    CloseSuccessAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        Log.d("VideoController", "closeConnection, success");
    }
}
