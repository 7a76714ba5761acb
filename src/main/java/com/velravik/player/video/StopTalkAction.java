/*
 * Success callback for stopping talkback that always reports the talk state STOPPED; when
 * keepTalking is false it first stops audio recording and clears the LIVE_TALKBACK mark on the
 * first channel.
 */
package com.velravik.player.video;

import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.player.listener.PlayerState;
import app.audio.AudioControlManager;
import rx.functions.Action1;

class StopTalkAction implements Action1<BaseCmdResponse> {

    final AudioController audioController;

    final boolean keepTalking;

    final Device device;

    final UniqueId listener;

    StopTalkAction(AudioController audioController, boolean keepTalking, Device device, UniqueId listener) {
        this.audioController = audioController;
        this.keepTalking = keepTalking;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void call(BaseCmdResponse response) {
        // With keepTalking true, recording and the talkback mark stay as they are and only the
        // listener is told STOPPED.
        if (!keepTalking) {
            AudioControlManager.getInstance().stopAudioRecord();
            StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_TALKBACK, device.getDeviceId(), VideoController.CHANNEL_ONE);
        }
        audioController.listener.notifyTalkState(listener, PlayerState.STOPPED);
        LogUtil.s("AudioController", "stop talk controller command success");
    }
}
