/*
 * Carries a channel number and a motion tracking status. The status is taken as a
 * MotionTrackStatus and stored as its int value, so getStatus returns the raw int rather than the
 * enum.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.MotionTrackStatus;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetMotionTrackStatusRequest extends BaseCmdRequest {

    int ch_no;
    int status;

    public int getCh_no() {
        return ch_no;
    }

    public int getStatus() {
        return status;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * A null status throws NullPointerException and leaves the stored value unchanged.
     */
    public void setStatus(MotionTrackStatus status) {
        this.status = status.getValue();
    }

    @Override
    public String toString() {
        return "SetMotionTrackStatus{" +
                "ch_no=" + ch_no +
                "status=" + status +
                '}';
    }
}
