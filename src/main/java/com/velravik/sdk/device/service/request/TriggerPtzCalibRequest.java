/*
 * Request holding ch_no and mode as ints; both default to 0, are stored exactly as passed, and are
 * printed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class TriggerPtzCalibRequest extends BaseCmdRequest {
    int ch_no;
    int mode;

    public TriggerPtzCalibRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "TriggerPtzCalibRequest{" +
                "ch_no=" + ch_no +
                ", mode=" + mode +
                '}';
    }
}
