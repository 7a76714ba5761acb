/*
 * Success callback for stopping audio that reports the audio state as STOPPED for the given id and
 * logs the success; the response content is ignored.
 */
package com.velravik.player.video;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.player.listener.PlayerState;
import rx.functions.Action1;

class StopAudioAction implements Action1<BaseCmdResponse> {

    final AudioController audioController;

    final UniqueId listener;

    StopAudioAction(AudioController audioController, UniqueId listener) {
        this.audioController = audioController;
        this.listener = listener;
    }

    @Override
    public void call(BaseCmdResponse response) {
        audioController.listener.notifyAudioState(listener, PlayerState.STOPPED);
        LogUtil.s("AudioController", "stop audio controller command success");
    }
}
