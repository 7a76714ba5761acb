/*
 * Request carrying only the channel number for reading the gesture call status;
 * GetGestureCallStatus takes it as its request type.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetGestureCallStatusRequest extends BaseCmdRequest {
    int ch_no;

    public GetGestureCallStatusRequest() {
    }

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Shows the channel number, for example GetGestureCallStatusRequest{ch_no=2}.
     */
    @Override
    public String toString() {
        return "GetGestureCallStatusRequest{" +
                "ch_no=" + ch_no +
                '}';
    }


}
