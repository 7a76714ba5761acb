package com.velravik.sdk.cloud.model;

/**
 * What a download learned about a device's cloud record: the audio and video codecs read from the
 * record's tail, so the next download of that device can skip reading it.
 */
public class CloudDownloadProgress {

    private String deviceId;
    private int audioCodec;
    private int videoCodec;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(int audioCodec) {
        this.audioCodec = audioCodec;
    }

    public int getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(int videoCodec) {
        this.videoCodec = videoCodec;
    }
}
