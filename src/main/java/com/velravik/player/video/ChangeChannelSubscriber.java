/*
 * Result subscriber for a channel-change command. onNext only logs success and never reads the
 * held controller; error handling is left to CmdSubscriber.
 */
package com.velravik.player.video;

import com.velravik.sdk.utils.LogUtil;

class ChangeChannelSubscriber extends BasePlayerController.CmdSubscriber {
    final ContentController controller;

    ChangeChannelSubscriber(ContentController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Object deviceCommandResultStateType) {
        LogUtil.d("changeChannel", "onSuccess");
    }
}
