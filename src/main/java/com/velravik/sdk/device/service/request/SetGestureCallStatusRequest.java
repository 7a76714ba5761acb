/*
 * Carries a channel number and an int mode for one request, read and written through plain getters
 * and setters.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetGestureCallStatusRequest extends BaseCmdRequest {

    int ch_no;
    int mode;

    public int getCh_no() {
        return ch_no;
    }

    public int getMode() {
        return mode;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Any int is stored; the values the mode may take are not checked here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "SetGestureCallStatusRequest{" +
                "ch_no=" + ch_no +
                ", mode=" + mode +
                '}';
    }
}
