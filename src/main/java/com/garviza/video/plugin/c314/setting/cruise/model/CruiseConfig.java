/*
 * Mutable holder for one channel's cruise settings. GetCruiseConfSubscriber fills mode and status
 * from a device reply, and CruiseConfRepositoryImpl.saveCruiseConf copies all six fields into a
 * set request.
 */
package com.garviza.video.plugin.c314.setting.cruise.model;

public class CruiseConfig {
    private int channel;
    private int mode;
    private int status;
    private int stayDuration;
    /**
     * Each flag is sent next to its value in saveCruiseConf, and the value is copied there even
     * when its flag is false.
     */
    private boolean hasStayDuration;
    private boolean hasStatus;

    public CruiseConfig() {
    }

    public int getChannel() {
        return this.channel;
    }

    public int getMode() {
        return this.mode;
    }

    public int getStatus() {
        return this.status;
    }

    public int getStayDuration() {
        return this.stayDuration;
    }

    public boolean isHasStayDuration() {
        return this.hasStayDuration;
    }

    public boolean isHasStatus() {
        return this.hasStatus;
    }

    /**
     * Leaves status at 0 and hasStatus at false, so a caller that needs status must also call
     * setStatus and setHasStatus.
     */
    public CruiseConfig(int channel, int mode, boolean hasStayDuration, int stayDuration) {
        this.channel = channel;
        this.mode = mode;
        this.hasStayDuration = hasStayDuration;
        this.stayDuration = stayDuration;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStayDuration(int stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setHasStayDuration(boolean hasStayDuration) {
        this.hasStayDuration = hasStayDuration;
    }

    public void setHasStatus(boolean hasStatus) {
        this.hasStatus = hasStatus;
    }
}
