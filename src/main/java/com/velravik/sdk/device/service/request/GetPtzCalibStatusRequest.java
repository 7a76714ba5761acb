/*
 * Request carrying only the channel number for the PTZ calibration status query used by
 * GetPtzCalibStatus.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetPtzCalibStatusRequest extends BaseCmdRequest {
    /**
     * Public, so it can be written directly as well as through setCh_no.
     */
    public int ch_no;

    public GetPtzCalibStatusRequest() {
    }

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetPtzCalibStatusRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
