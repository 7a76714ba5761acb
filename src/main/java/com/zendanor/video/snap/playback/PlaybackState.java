/*
 * Mutable holder for one playback session. Some fields are public and read or written directly,
 * others sit behind getters and setters. Nothing is checked or synchronized, so any value set is
 * returned exactly as given.
 */
package com.zendanor.video.snap.playback;

import com.velravik.player.bean.SdRecordDevice;
import com.zendanor.video.data.bean.CloudRecordInfo;

import java.util.List;

public class PlaybackState {
    public int startOffset;
    public int endOffset;
    public int durationSeconds;
    public int retryCount;

    public int frameCount;

    /**
     * Days of SD records the date strip offers, and the chosen day (ms), as the controller reads them.
     */
    public int storageDays;
    public long currentDate;

    private SdRecordDevice player;
    private float progress;
    /**
     * Public yet also behind getSpeed and setSpeed. Both paths reach this same field.
     */
    public float speed;
    private int bufferSize;
    /**
     * setClips keeps the caller's list object itself, so later changes to that list show through
     * getClips.
     */
    private List<CloudRecordInfo> clips;

    public void setClips(List<CloudRecordInfo> clips) {
        this.clips = clips;
    }

    public float getSpeed() {
        return speed;
    }

    public SdRecordDevice getPlayer() {
        return player;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public float getProgress() {
        return progress;
    }

    public List<CloudRecordInfo> getClips() {
        return clips;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setPlayer(SdRecordDevice player) {
        this.player = player;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
