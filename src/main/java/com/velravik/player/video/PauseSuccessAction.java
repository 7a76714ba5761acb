/*
 * Success handler for a pause command. It posts MSG_PAUSE_SUCCESS to the MainThreadHandler
 * singleton, then sets the channel to PAUSE on the controller's display.
 */
package com.velravik.player.video;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class PauseSuccessAction implements Action1<BaseCmdResponse> {
    final ContentController controller;
    final UniqueId channel;

    PauseSuccessAction(ContentController controller,UniqueId channel) {
        this.controller=controller;
        this.channel=channel;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        LogUtil.d(controller.tag, "pauseSdVideo success");
        MainThreadHandler.getInstance().sendEmptyMessage(PlayerMessages.MSG_PAUSE_SUCCESS);
        // The message is posted even when display is null; only the state update is skipped.
        if (controller.display != null) {
            controller.display.updateVideoState(channel, PlayerState.PAUSE);
        }
    }
}
