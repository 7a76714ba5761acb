/*
 * Request carrying only the channel number for the PTZ position query used by PtzPosition.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class PtzPositionRequest extends BaseCmdRequest {
    int ch_no;

    /**
     * The only constructor, so a channel must be given at creation, although setCh_no can change
     * it later.
     */
    public PtzPositionRequest(int ch_no) {
        this.ch_no = ch_no;
    }

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "PtzPositionRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
