/*
 * Reacts to a start-talkback command for one device. On success it marks LIVE_TALKBACK on the
 * first channel, starts mono 16-bit PCM recording at the device's record sample rate and reports
 * STARTED. On failure it clears the mark, reports TALK_ALREADY for response code 20181 and
 * START_FAIL for every other failure, stops recording and logs the code.
 */
package com.velravik.player.video;

import android.media.AudioFormat;
import app.audio.AudioControlManager;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.StartTalkBackResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.player.listener.PlayerState;
import rx.Subscriber;

class TalkStartSubscriber extends Subscriber<StartTalkBackResponse>{

    final AudioController audioController;

    final Device device;

    final UniqueId listener;

    TalkStartSubscriber(AudioController audioController, Device device, UniqueId listener) {
        this.audioController = audioController;
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The mark is cleared first, whatever kind of failure arrived.
        StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_TALKBACK, device.getDeviceId(), VideoController.CHANNEL_ONE);
        int errCode = -1;
        if (e instanceof BaseCmdResponse) {
            errCode = ((BaseCmdResponse) e).getCode();
            // Only a BaseCmdResponse carrying 20181 gives TALK_ALREADY; other codes and
            // non-response throwables both give START_FAIL.
            if (errCode == 20181) {
                audioController.listener.notifyTalkState(listener, PlayerState.TALK_ALREADY);
            } else {
                audioController.listener.notifyTalkState(listener, PlayerState.START_FAIL);
            }
        } else {
            audioController.listener.notifyTalkState(listener, PlayerState.START_FAIL);
        }
        // Recording is stopped on every failure path, including TALK_ALREADY.
        AudioControlManager.getInstance().stopAudioRecord();
        LogUtil.s("AudioController", "talk controller command failed errCode = " + errCode);
    }

    @Override
    public void onNext(StartTalkBackResponse response) {
        // The talkback mark is set before recording starts, and STARTED is reported only after
        // startAudioRecord returns.
        StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_TALKBACK, device.getDeviceId(), VideoController.CHANNEL_ONE);
        AudioControlManager.getInstance().startAudioRecord(device, device.getAudioRecordSampleRate(),
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioController.listener.notifyTalkState(listener, PlayerState.STARTED);
        LogUtil.s("AudioController", "start talk controller command success");
    }
}
