/*
 * Error handler for starting talkback: on failure it clears the LIVE_TALKBACK mark on the first
 * channel, reports the talk state as STOPPED rather than START_FAIL, and stops audio recording;
 * values and completion are ignored.
 */
package com.velravik.player.video;

import app.audio.AudioControlManager;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.player.listener.PlayerState;
import rx.Subscriber;

class StartTalkErrorSubscriber extends Subscriber<StartTalkBackResponse>{

    final VideoController controller;

    final Device device;

    final UniqueId listener;

    StartTalkErrorSubscriber(VideoController controller, Device device, UniqueId listener) {
        this.controller = controller;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_TALKBACK, device.getDeviceId(), VideoController.CHANNEL_ONE);
        controller.listener.notifyTalkState(listener, PlayerState.STOPPED);
        // Recording is stopped after the state change, so the listener is told STOPPED before the
        // recorder actually halts.
        AudioControlManager.getInstance().stopAudioRecord();
    }

    @Override
    public void onNext(StartTalkBackResponse response) {

    }
}
