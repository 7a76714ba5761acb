/*
 * Subscribes to a command result and discards each BaseCmdResponse; error and completion handling
 * are whatever the CmdSubscriber base class provides.
 */
package com.velravik.player.video;

import com.velravik.sdk.device.service.BaseCmdResponse;

class CommandResultSubscriber extends BasePlayerController.CmdSubscriber<BaseCmdResponse> {

    final AudioController audioController;

    CommandResultSubscriber(AudioController audioController) {
        this.audioController = audioController;
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
    }
}
