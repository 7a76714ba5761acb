package com.velravik.sdk.cloud.player;

/**
 * Speed of the cloud recording that plays now (1 = normal). CloudRecordPlayback sets it when a
 * recording starts; the player controls read it.
 */
public class CloudSpeedManager {
    private static final CloudSpeedManager INSTANCE = new CloudSpeedManager();

    private volatile int speed = 1;

    private CloudSpeedManager() {
    }

    public static CloudSpeedManager getInstance() {
        return INSTANCE;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
        // the speed the next cloud play info carries (TokenToPlayInfoFunc reads it there)
        com.velravik.sdk.cloud.cache.DownloadProgress.getInstance().setProgress(speed);
    }
}
