/*
 * Carries a channel and a PTZ code for a pan-tilt-zoom control command; both are set through
 * setters and shown by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class PtzCtrlRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Null until setCode is called; string concatenation in toString then prints code=null instead
     * of throwing.
     */
    PTZ code;

    public PtzCtrlRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setCode(PTZ code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "PtzCtrlRequest{" +
                "ch_no=" + ch_no +
                ", code=" + code +
                '}';
    }
}
