/*
 * Groups a device with its cloud record play entries, a start and end time, and a selection flag
 * that callers toggle through setSelected.
 */
package com.velravik.player.bean;

import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

public class CloudRecordItem {
    long startTime;
    long endTime;
    List<CloudRecordPlayInfo> playInfos;
    Device device;
    boolean selected;

    /**
     * Only the device and the play list are set here: startTime and endTime stay 0 and selected
     * stays false until their setters run. The list is kept by reference, so the caller's later
     * changes show through getPlayInfos.
     */
    public CloudRecordItem(Device device, List<CloudRecordPlayInfo> playInfo) {
        this.device = device;
        this.playInfos = playInfo;
    }

    public void setDevice(Device device) {
        this.device = device;
    }


    public Device getDevice() {
        return device;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean getSelected() {
        return selected;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<CloudRecordPlayInfo> getPlayInfos() {
        return playInfos;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
