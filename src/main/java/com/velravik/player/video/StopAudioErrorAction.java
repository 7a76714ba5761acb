/*
 * Error callback for a stop-audio command whose outcome depends on keepTalking. When true, the
 * audio state is reported STOPPED despite the failure. When false, live audio is restarted for the
 * device, with the LIVE_AUDIO mark, audio track and live-video routing, and STOP_FAIL is reported.
 * Either way the error code is logged.
 */
package com.velravik.player.video;

import android.media.AudioFormat;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.constant.Category;
import com.velravik.player.listener.PlayerState;
import app.audio.AudioControlManager;
import app.player.VideoPlayer;
import rx.functions.Action1;

class StopAudioErrorAction implements Action1<Throwable> {

    final AudioController audioController;

    final boolean keepTalking;

    final UniqueId listener;

    final Device device;

    final VideoPlayer playerCallback;

    StopAudioErrorAction(AudioController audioController, boolean keepTalking, UniqueId listener, Device device, VideoPlayer playerCallback) {
        this.audioController = audioController;
        this.keepTalking = keepTalking;
        this.listener = listener;
        this.device = device;
        this.playerCallback = playerCallback;
    }

    @Override
    public void call(Throwable e) {
        if (keepTalking) {
            audioController.listener.notifyAudioState(listener, PlayerState.STOPPED);
        } else {
            // Because the stop failed, playback is set up again as StartAudioSubscriber does on
            // success, so the recorded state matches audio that is still running.
            StateMonitor.getInstance().watch(StateMonitor.Type.LIVE_AUDIO, device.getDeviceId(), VideoController.CHANNEL_ONE);
            AudioControlManager.getInstance().startAudioTrack(device.getAudioTrackSampleRate(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioController.startLiveVideo(Category.LIVE_VIDEO, device.getDeviceId(), playerCallback);
            audioController.listener.notifyAudioState(listener, PlayerState.STOP_FAIL);
        }
        // -1 is logged for failures that are not command responses.
        int errCode = -1;
        if (e instanceof BaseCmdResponse) {
            errCode = ((BaseCmdResponse) e).getCode();
        }
        LogUtil.s("AudioController", "stop audio controller command failed code = " + errCode);
    }
}
