/*
 * Reacts to a start-audio command for one device. On success it marks LIVE_AUDIO on the first
 * channel, opens a mono 16-bit PCM audio track at the device's sample rate, routes live-video
 * audio to the given player and reports STARTED. On failure it clears the mark, reports
 * START_FAIL, unregisters the device's live video audio, stops the track and logs the error code.
 */
package com.velravik.player.video;

import android.media.AudioFormat;
import app.audio.AudioControlManager;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.StartAudioResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.constant.Category;
import com.velravik.player.listener.PlayerState;
import app.player.VideoPlayer;
import rx.Subscriber;

class StartAudioSubscriber extends Subscriber<StartAudioResponse> {

    final AudioController audioController;

    final Device device;

    final UniqueId listener;

    final VideoPlayer audioCallback;

    StartAudioSubscriber(AudioController audioController, Device device, UniqueId listener, VideoPlayer audioCallback) {
        this.audioController = audioController;
        this.device = device;
        this.listener = listener;
        this.audioCallback = audioCallback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_AUDIO, device.getDeviceId(), VideoController.CHANNEL_ONE);
        audioController.listener.notifyAudioState(listener, PlayerState.START_FAIL);
        audioController.unregisterLiveVideo(device);
        AudioControlManager.getInstance().stopAudioTrack();
        // -1 stands for any failure that is not a BaseCmdResponse; the code is only logged and
        // does not change the reported state.
        int errCode = -1;
        if (e instanceof BaseCmdResponse) {
            errCode = ((BaseCmdResponse) e).getCode();
        }
        LogUtil.s("AudioController", "startDanaAudio controller command errCode = " + errCode);

    }

    @Override
    public void onNext(StartAudioResponse response) {
        // The state monitor is marked before the track opens and audio is routed, and STARTED is
        // reported last, once playback is in place.
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_AUDIO, device.getDeviceId(), VideoController.CHANNEL_ONE);
        AudioControlManager.getInstance().startAudioTrack(device.getAudioTrackSampleRate(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioController.startLiveVideo(Category.LIVE_VIDEO, device.getDeviceId(), audioCallback);
        audioController.listener.notifyAudioState(listener, PlayerState.STARTED);
        LogUtil.s("AudioController", "start audio controller command success");
    }
}
