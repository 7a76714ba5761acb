/*
 * Error callback for the stop command logged under stopSdPlayer; it only saves the failure's code
 * in the log and reports nothing to the listener.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class StopFailureAction implements Action1<Throwable> {
    final VideoController controller;

    StopFailureAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("VideoController", "stopSdPlayer, send stop cmd failed, err=" + LogUtil.codeOf(throwable));
    }
}
