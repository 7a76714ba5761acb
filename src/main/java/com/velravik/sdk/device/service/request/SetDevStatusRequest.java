/*
 * Carries a ch_no and a status as ints, set one by one through setters; neither is validated, and
 * unset values print as 0.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetDevStatusRequest extends BaseCmdRequest {
    int ch_no;
    int status;

    public SetDevStatusRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SetDevStatusRequest{" +
                "ch_no=" + ch_no +
                ", status=" + status +
                '}';
    }
}
