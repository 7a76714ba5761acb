/*
 * Sets a warning tone's status and volume for one channel. Besides the empty constructor and the
 * setters, a two-argument constructor maps a boolean to status 1 or 0 and fixes the volume at 100.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetWarningToneStatusRequest extends BaseCmdRequest {

    int ch_no;
    int status;
    int volume;

    /**
     * Leaves all three fields at 0 until setters run.
     */
    public SetWarningToneStatusRequest() {
    }

    @Override
    public String toString() {
        return "SetWarningToneStatusRequest{" +
                "ch_no=" + ch_no +
                ", status=" + status +
                ", volume=" + volume +
                '}';
    }

    /**
     * Stores all three values as given, with no range check on status or volume.
     */
    public SetWarningToneStatusRequest(int ch_no, int status, int volume) {
        this.ch_no = ch_no;
        this.status = status;
        this.volume = volume;
    }

    /**
     * For example, (3, true) gives ch_no 3, status 1 and volume 100, while (3, false) gives status
     * 0 with the same volume. Any other volume needs the three-argument form or setVolume.
     */
    public SetWarningToneStatusRequest(int ch_no, boolean status) {
        this.ch_no = ch_no;
        this.status = status ? 1 : 0;
        this.volume = 100;
    }

    public int getCh_no() {
        return ch_no;
    }

    public int getStatus() {
        return status;
    }

    public int getVolume() {
        return volume;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
