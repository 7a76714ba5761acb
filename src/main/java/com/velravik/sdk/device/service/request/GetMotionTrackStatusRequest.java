/*
 * Motion-track status query for one channel, set through setCh_no and printed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetMotionTrackStatusRequest extends BaseCmdRequest {
    /**
     * Stays 0 until setCh_no is called, so an unset request asks about channel 0.
     */
    int ch_no;

    public GetMotionTrackStatusRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetMotionTrackStatusRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
