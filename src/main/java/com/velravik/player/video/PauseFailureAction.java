/*
 * Error handler for a pause command. It logs and posts a bare MSG_PAUSE_FAILURE to the
 * MainThreadHandler singleton, leaving the display state untouched.
 */
package com.velravik.player.video;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class PauseFailureAction implements Action1<Throwable> {
    final ContentController controller;

    PauseFailureAction(ContentController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e(controller.tag, "pauseSdVideo failed");
        MainThreadHandler.getInstance().sendEmptyMessage(PlayerMessages.MSG_PAUSE_FAILURE);
    }
}
