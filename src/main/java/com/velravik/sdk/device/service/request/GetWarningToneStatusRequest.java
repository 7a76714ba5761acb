/*
 * Request carrying only the channel number for a warning tone status query; it can be created
 * empty, with ch_no 0, or with a channel.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetWarningToneStatusRequest extends BaseCmdRequest {
    int ch_no;

    public GetWarningToneStatusRequest() {
    }

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetWarningToneStatusRequest{" +
                "ch_no=" + ch_no +
                '}';
    }

    /**
     * Shortcut for the no-argument constructor followed by setCh_no.
     */
    public GetWarningToneStatusRequest(int ch_no) {
        this.ch_no = ch_no;
    }

}
