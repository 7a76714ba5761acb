/*
 * Runs one cloud record playback that is rendered and recorded to a file. setup stores the device
 * id, play info, output path, duration and listener; start then creates the cloud player, starts
 * the local MP4_TRANS player and wires raw video, audio, first-frame and error helpers to it. All
 * the helpers hold this session and read its fields. The playing flag is set here and cleared
 * either by stop or by the helpers when playback fails or the timed stop fires.
 */
package com.velravik.player.cloud;

import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.extend.AudioTrackExtendData;
import com.velravik.sdk.utils.ContextUtil;
import com.velravik.sdk.utils.device.DeviceHelper;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

public class CloudPlaybackSession {
    String deviceId;
    private CloudRecordPlayInfo playInfo;
    String filePath;
    int durationSec;
    PlaybackListener listener;
    CloudRecordPlayback player;
    /**
     * Volatile because separate callback objects write it and read it, and each read must see the
     * latest value.
     */
    private volatile boolean playing = false;

    public boolean getPlaying() {
        return playing;
    }

    /**
     * setup must have run first. player and the playing flag are set before any helper is built,
     * because the forwarders and the error and timer handlers read both.
     */
    public void start() {
        setPlaying(true);
        player = new CloudRecordPlayback();
        if (listener != null) {
            listener.onPlaybackStarted();
        }

        // The device is looked up in DeviceCache by deviceId here and twice more for the fish and
        // DVR/NVR checks.
        AudioTrackExtendData dataAudio = DeviceCache
                .getInstance()
                .getDevice(deviceId)
                .getAudioTrackExtendData();

        // without audio track data the defaults are 16000 Hz, 1 channel, 16 bit
        DevicePlayHelper.getInstance().startPlayer(
                ContextUtil.get().getContext(), Category.MP4_TRANS, deviceId, new int[]{0},
                dataAudio != null ? dataAudio.getSampleRate() : 16000,
                dataAudio != null ? dataAudio.getChannelNum() : 1,
                dataAudio != null ? dataAudio.getSampleBit() : 16,
                DeviceHelper.isFishDevice(DeviceCache.getInstance().getDevice(deviceId)),
                DeviceHelper.isDvrOrNvr(DeviceCache.getInstance().getDevice(deviceId)),
                new FirstFrameListener(this));

        // Each helper gets this session, so the video and audio forwarders, the first-frame
        // listener and the error listener all share deviceId, filePath, durationSec, listener and
        // player.
        player.playVideoRawByCloudRecordPlayInfo(
                CloudRecordStorageType.FILE_STORAGE,
                playInfo,
                new RawVideoForwarder(this),
                new AudioForwarder(this),
                new PlaybackErrorListener(this),
                true
        );
    }

    /**
     * Releases the MP4_TRANS player and stops the cloud player, but unlike the error and timer
     * paths it neither stops recording nor clears the audio callback, and it sends no onFileSaved.
     */
    public void stop() {
        DevicePlayHelper.getInstance().release(Category.MP4_TRANS, deviceId);
        setPlaying(false);
        player.stop();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setup(String deviceId, CloudRecordPlayInfo playInfo, String filePath, int durationSec, PlaybackListener listener) {
        this.deviceId = deviceId;
        this.playInfo = playInfo;
        this.durationSec = durationSec;
        this.filePath = filePath;
        this.listener = listener;
    }
}
