/*
 * Error callback for closing a connection that logs the failure's code with Log.save under the
 * VideoController tag and changes no state.
 */
package com.velravik.player.video;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

class CloseConnectionErrorAction implements Action1<Throwable> {

    final VideoController controller;

    CloseConnectionErrorAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("VideoController", "closeConnection, failed, e=" + LogUtil.codeOf(throwable));
    }
}
