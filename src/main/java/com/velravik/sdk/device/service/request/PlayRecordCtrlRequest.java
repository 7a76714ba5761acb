/*
 * Carries a channel and an action code for controlling recording playback; both are set through
 * setters, with no getters, and both appear in toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class PlayRecordCtrlRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Plain int with no range check here; it stays 0 when setAction is never called.
     */
    int action;

    public PlayRecordCtrlRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "PlayRecordCtrlRequest{" +
                "ch_no=" + ch_no +
                ", action=" + action +
                '}';
    }
}
