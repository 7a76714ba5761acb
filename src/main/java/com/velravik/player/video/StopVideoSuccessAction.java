package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class StopVideoSuccessAction implements Action1<BaseCmdResponse> {
    final VideoController controller;

    StopVideoSuccessAction(VideoController controller) {
        this.controller = controller;
    }

    /**
     * Only logs; the player state was already reported when stopping began.
     */
    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        Log.d("VideoController", "stopDanaPlayer, send stop video cmd success");
    }
}
