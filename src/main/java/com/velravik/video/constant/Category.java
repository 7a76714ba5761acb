package com.velravik.video.constant;

/**
 * Which stream a player or a distribute controller serves: live video, SD-card playback, cloud
 * playback or an MP4 transcode (cloud record download).
 */
public enum Category {
    LIVE_VIDEO,
    SDCARD_VIDEO,
    CLOUD_VIDEO,
    MP4_TRANS
}
