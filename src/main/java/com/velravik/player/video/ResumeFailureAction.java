/*
 * Error handler for a resume command. It logs and posts a bare MSG_RESUME_FAILURE to the
 * MainThreadHandler singleton, leaving the display state as it was.
 */
package com.velravik.player.video;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class ResumeFailureAction implements Action1<Throwable> {
    final ContentController controller;

    ResumeFailureAction(ContentController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.e(controller.tag, "resumeSdVideo failed");
        MainThreadHandler.getInstance().sendEmptyMessage(PlayerMessages.MSG_RESUME_FAILURE);
    }
}
