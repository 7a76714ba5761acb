package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class CloseSdSuccessAction implements Action1<BaseCmdResponse> {
    final VideoController controller;

    CloseSdSuccessAction(VideoController controller) {
        this.controller = controller;
    }

    /**
     * Only logs; the player state was already reported when stopping began.
     */
    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        Log.d("VideoController", "stopSdPlayer, close connection success");
    }
}
