/*
 * Plain holder for the values read from a cloud record file's header. The getters and setters keep
 * the snake_case field names, and toString formats the fields for logging.
 */
package com.velravik.sdk.cloudcore.entity;

import com.velravik.sdk.device.constant.DataCode;

/**
 * The header of a cloud record file: format version, audio and video codecs, level and duration
 * in seconds.
 */
public class CloudRecordFileInfo {

    private int file_version;
    /**
     * The codecs are kept as DataCode values rather than raw ints, and both stay null until they
     * are set.
     */
    private DataCode audio_codec;
    private DataCode video_codec;
    /**
     * The level and the version are stored exactly as given; no range is checked.
     */
    private int file_level;
    private int duration;

    public int getFile_version() {
        return file_version;
    }

    public void setFile_version(int file_version) {
        this.file_version = file_version;
    }

    public DataCode getAudio_codec() {
        return audio_codec;
    }

    public void setAudio_codec(DataCode audio_codec) {
        this.audio_codec = audio_codec;
    }

    public DataCode getVideo_codec() {
        return video_codec;
    }

    public void setVideo_codec(DataCode video_codec) {
        this.video_codec = video_codec;
    }

    public int getFile_level() {
        return file_level;
    }

    public void setFile_level(int file_level) {
        this.file_level = file_level;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Prints each field under a short label, and a codec that was never set appears as null.
     */
    @Override
    public String toString() {
        return "CloudRecordFileInfo{version=" + file_version + ", audio=" + audio_codec + ", video=" + video_codec
                + ", level=" + file_level + ", duration=" + duration + "}";
    }
}
