/*
 * Drives live audio and two-way talk-back for a device. Each start or stop method reports a
 * STARTING or STOPPING state through the inherited listener, builds a channel-specific request and
 * sends it through getCommand() on an Rx scheduler, with result subscribers built from this
 * controller. Audio delivery is wired separately: registerLiveVideo attaches the device's
 * LIVE_VIDEO audio callback to the audio dispatcher, startLiveVideo installs an AudioDataReceiver
 * in DevicePlayHelper, and stopAudio undoes both before sending the stop command. The four request
 * builders share one channel rule: IPC devices use channel 1, and other devices use the first
 * entry of the UniqueId's int array or matrix.
 */
package com.velravik.player.video;

import android.content.Context;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.request.SendMediaDataRequest;
import com.velravik.sdk.device.service.request.StartAudioRequest;
import com.velravik.sdk.device.service.request.StartTalkBackRequest;
import com.velravik.sdk.device.service.request.StopAudioRequest;
import com.velravik.sdk.device.service.request.StopTalkBackRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import app.audio.AudioControlManager;
import app.player.VideoPlayer;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AudioController extends BasePlayerController {

    private static final String TAG = "AudioController";

    public AudioController(Context context) {
        super();

    }

    /**
     * Hands the callback to the AudioControlManager singleton; this controller keeps no reference
     * to it.
     */
    public void setAudioListener(FrameCallback audioCallback) {
        AudioControlManager.getInstance().setCallback(audioCallback);
    }

  public void setAudioMuted(boolean muted) {
        AudioControlManager.getInstance().setMute(muted);
    }

    /**
     * STARTING is reported and the audio callback is registered before the command is sent.
     * retry(2) resubscribes up to two more times on error, so the device can receive the start
     * command up to three times before StartAudioSubscriber sees the final result.
     */
    public void startAudio(final UniqueId channel, final Device device, VideoPlayer player) {
        listener.updateAudioState(channel, PlayerState.STARTING);
        // 注册监听
        registerLiveVideo(device, player);

        final StartAudioRequest request = buildStartAudioRequest(channel, device);

        getCommand().startAudio(createDeviceInfo(device, true), request)
                .subscribeOn(Schedulers.io())
                .retry(2)
                .subscribe(new StartAudioSubscriber(this,device,channel,player));
    }

    /**
     * A null device is ignored. The callback is looked up from DevicePlayHelper at call time,
     * keyed by LIVE_VIDEO and the device id, and unregisterLiveVideo repeats the same lookup to
     * remove it.
     */
    public void registerLiveVideo(Device device, VideoPlayer player) {
        if (device == null) return;
        getAudioDispatcher().register(device.getDeviceId(),
                DevicePlayHelper.getInstance().getAudioCallback(Category.LIVE_VIDEO, device.getDeviceId()));
    }


    /**
     * 如果是IPC，忽略给定的channel，使用默认通道1
     */
    public StartAudioRequest buildStartAudioRequest(UniqueId channel, Device device) {
        StartAudioRequest request = new StartAudioRequest();
        if (DeviceHelper.isIpc(device)) {
            request.setCh_no(1);//IPC
        } else {
            // For a non-IPC device only the first entry is used: an IntArrayUniqueId of {3, 5}
            // gives channel 3 and an IntMatrixUniqueId of {{2, 4}} gives 2. Any other UniqueId
            // type leaves ch_no at the request's default, and an empty array throws
            // ArrayIndexOutOfBoundsException.
            if (channel instanceof UniqueId.IntArrayUniqueId) {
                int[] intChannel = (int[]) channel.getUniqueId();
                request.setCh_no(intChannel[0]);
            } else if (channel instanceof UniqueId.IntMatrixUniqueId) {
                int[][] matrixChannel = (int[][]) channel.getUniqueId();
                request.setCh_no(matrixChannel[0][0]);
            }
        }
        return request;
    }


    /**
     * A null device returns before any state is reported. Local teardown comes first and the
     * device command only afterwards, so playback stops locally even if the command later fails.
     */
    public void stopAudio(UniqueId uniqueId, final Device device,
                           VideoPlayer app, boolean isChannelChanged, final boolean isExecuteTaskFinished) {
        if(device==null){
            return;
        }
        listener.updateAudioState(uniqueId, PlayerState.STOPPING);
        // The watch is keyed by device id and VideoController.CHANNEL_ONE, so the uniqueId passed
        // in does not affect which watch is dropped.
        StateMonitor.getInstance().unwatch(
                StateMonitor.Type.LIVE_AUDIO, device.getDeviceId(), VideoController.CHANNEL_ONE);
        // stopLiveVideo reports STOPPED and then IDLE, so listeners see STOPPING, STOPPED, IDLE
        // before the command result arrives.
        stopLiveVideo(Category.LIVE_VIDEO, device.getDeviceId(), uniqueId, app);
        //remove all subscriber
        getAudioDispatcher().unregisterAll(device.getDeviceId());
        // The stop command is sent only when the channel is not changing. StopAudioErrorAction
        // receives isExecuteTaskFinished, the device and the player for its error handling.
        if (!isChannelChanged) {
            getCommand().stopAudio(createDeviceInfo(device, true), buildStopAudioRequest(uniqueId, device))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new StopAudioAction(this, uniqueId), new StopAudioErrorAction(this, isExecuteTaskFinished, uniqueId, device, app)
                    );
        } else {
            // On a channel change no command is sent, and STOPPED is reported again after the IDLE
            // from stopLiveVideo.
            listener.updateAudioState(uniqueId, PlayerState.STOPPED);
        }
    }

    /**
     * A null device drops the frame silently. Frames are sent on the computation scheduler, not
     * io, and results go to CommandResultSubscriber.
     */
    public void sendMediaData(final Device device, AvData avData) {
        if (device == null) return;
        getCommand().sendMediaData(createDeviceInfo(device, true), buildSendMediaDataRequest(avData))
                .subscribeOn(Schedulers.computation())
                .subscribe(new CommandResultSubscriber(this));
    }

    /**
     * A null device returns before STARTING is reported. Unlike startAudio, the start command is
     * not retried.
     */
    public void startTalkBack(final UniqueId channel, final Device device, VideoPlayer player) {
        if (device == null) return;
        listener.updateTalkBackState(channel, PlayerState.STARTING);

        final StartTalkBackRequest request = buildStartTalkBackRequest(device, channel);
        getCommand().startTalkBack(createDeviceInfo(device, true), request)
                .subscribeOn(Schedulers.io())
                .subscribe(new TalkStartSubscriber(this,device,channel));
    }

    /**
     * isExecuteTaskFinished decides whether recording stops and LIVE_TALKBACK monitoring for
     * channel one ends here. error decides whether the device is contacted at all. There is no
     * null check, so device must be non-null whenever either branch reads it.
     */
    public void stopTalkBack(final UniqueId channel, final Device device, boolean error, final boolean isExecuteTaskFinished) {
        listener.updateTalkBackState(channel, PlayerState.STOPPING);
        if (isExecuteTaskFinished) {
            AudioControlManager.getInstance().stopAudioRecord();
            StateMonitor.getInstance().unwatch(
                    StateMonitor.Type.LIVE_TALKBACK, device.getDeviceId(), VideoController.CHANNEL_ONE);
        }
        if (!error) {
            // The command runs on io and its response passes through a 20 ms delay before
            // StopTalkAction or StopTalkErrorAction handles it.
            getCommand().stopTalkBack(createDeviceInfo(device, true), buildStopTalkBackRequest(device, channel))
                    .subscribeOn(Schedulers.io())
                    .delay(20, TimeUnit.MILLISECONDS)
                    .subscribe(new StopTalkAction(this, isExecuteTaskFinished, device, channel)
                    ,new StopTalkErrorAction(this, isExecuteTaskFinished, channel));

        } else {
            // With error true, STOPPED is reported at once and no stop command is sent.
            listener.updateTalkBackState(channel, PlayerState.STOPPED);
        }
    }

    /**
     * Clears the category's audio callback by setting rate 0 and a null receiver, and stops audio
     * track output between the STOPPED and IDLE reports. stopAudio always passes LIVE_VIDEO as the
     * category.
     */
    public void stopLiveVideo(Category category, String deviceId, UniqueId channel, VideoPlayer player) {
        listener.updateAudioState(channel, PlayerState.STOPPED);
        DevicePlayHelper.getInstance().setAudioCallback(category, deviceId, 0, null);
        AudioControlManager.getInstance().stopAudioTrack();
        listener.updateAudioState(channel, PlayerState.IDLE);
    }

    public void startLiveVideo(Category category, String deviceId,  VideoPlayer player) {
        // The sample rate comes from the cached Device, or 16000 when DeviceCache has no entry for
        // the id. For example, a device missing from the cache is set up at 16000.
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        int audioTrackSampleRate;
        if (device != null) {
            audioTrackSampleRate = device.getAudioTrackSampleRate();
        } else {
            audioTrackSampleRate = 16000;
        }
        DevicePlayHelper.getInstance().setAudioCallback(category, deviceId, audioTrackSampleRate, new AudioDataReceiver(this));
    }



    /**
     * Applies the same channel rule as buildStartAudioRequest, so for the same device and UniqueId
     * the stop request targets the channel the start request used.
     */
    public StopAudioRequest buildStopAudioRequest(UniqueId channel, Device device) {
        StopAudioRequest request = new StopAudioRequest();
        if (DeviceHelper.isIpc(device)) {
            request.setCh_no(1);
            //IPC;
        } else {
            if (channel instanceof UniqueId.IntArrayUniqueId) {
                int[] intChannel = (int[]) channel.getUniqueId();
                request.setCh_no(intChannel[0]);
            } else if (channel instanceof UniqueId.IntMatrixUniqueId) {
                int[][] matrixChannel = (int[][]) channel.getUniqueId();
                request.setCh_no(matrixChannel[0][0]);
            }
        }
        return request;
    }

    public StartTalkBackRequest buildStartTalkBackRequest(Device device, UniqueId channel) {
        StartTalkBackRequest request = new StartTalkBackRequest();
        if (DeviceHelper.isIpc(device)) {
            request.setCh_no(1); //IPC
        } else {
            // A non-IPC channel is set only when exactly one entry is present: {4} gives 4, while
            // {4, 6} leaves ch_no unset. For a matrix the check is on the row count, so {{2, 3}}
            // gives 2 but {{2}, {3}} sets nothing.
            if (channel instanceof UniqueId.IntArrayUniqueId) {
                int[] intChannel = (int[]) channel.getUniqueId();
                if (intChannel.length == 1) {
                    request.setCh_no(intChannel[0]);
                }
            } else if (channel instanceof UniqueId.IntMatrixUniqueId) {
                int[][] matrixChannel = (int[][]) channel.getUniqueId();
                if (matrixChannel.length == 1) {
                    request.setCh_no(matrixChannel[0][0]);
                }
            }
        }
        return request;
    }

    public StopTalkBackRequest buildStopTalkBackRequest(Device device, UniqueId channel) {
        StopTalkBackRequest request = new StopTalkBackRequest();
        if (DeviceHelper.isIpc(device)) {
            request.setCh_no(1); //IPC
        } else {
            // Unlike buildStartTalkBackRequest, this builder takes the first entry regardless of
            // length, so {4, 6} produces a request carrying 4.
            if (channel instanceof UniqueId.IntArrayUniqueId) {
                int[] intChannel = (int[]) channel.getUniqueId();
                request.setCh_no(intChannel[0]);
            } else if (channel instanceof UniqueId.IntMatrixUniqueId) {
                int[][] matrixChannel = (int[][]) channel.getUniqueId();
                request.setCh_no(matrixChannel[0][0]);
            }
        }
        return request;
    }

    public SendMediaDataRequest buildSendMediaDataRequest(AvData avData) {
        SendMediaDataRequest request = new SendMediaDataRequest();
        request.setData(avData);
        return request;
    }

    /**
     * unregister callback of data which has been started.
     */
    public void unregisterLiveVideo(Device device) {
        if(device==null)return;
        // The lookup is keyed like the one in registerLiveVideo. If DevicePlayHelper's LIVE_VIDEO
        // callback was replaced in between, the object passed here is not the one that was
        // registered.
        getAudioDispatcher().unregister(device.getDeviceId(),
                DevicePlayHelper.getInstance().getAudioCallback(Category.LIVE_VIDEO, device.getDeviceId()));
    }
}
