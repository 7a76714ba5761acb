/*
 * Undoes a failed live-audio start for one device: on error it clears the LIVE_AUDIO mark on the
 * first channel, reports START_FAIL, clears the device's audio callback, stops the audio track,
 * reports IDLE and unregisters the device from the audio dispatcher. Values and completion are
 * ignored.
 */
package com.velravik.player.video;

import app.audio.AudioControlManager;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.response.StartAudioResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;
import com.velravik.player.listener.PlayerState;
import rx.Subscriber;

class StartAudioErrorSubscriber extends Subscriber<StartAudioResponse> {

    final VideoController controller;

    final Device device;

    final UniqueId listener;

    StartAudioErrorSubscriber(VideoController controller, Device device, UniqueId listener) {
        this.controller = controller;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_AUDIO, device.getDeviceId(), VideoController.CHANNEL_ONE);
        // START_FAIL is reported first and IDLE after cleanup, so the listener sees the failure
        // and then the resting state.
        controller.listener.notifyAudioState(listener, PlayerState.START_FAIL);
        DevicePlayHelper.getInstance().setAudioCallback(Category.LIVE_VIDEO, device.getDeviceId(), 0, null);
        AudioControlManager.getInstance().stopAudioTrack();
        controller.listener.notifyAudioState(listener, PlayerState.IDLE);
        controller.getAudioDispatcher().unregisterAll(device.getDeviceId());
    }

    @Override
    public void onNext(StartAudioResponse response) {}
}
