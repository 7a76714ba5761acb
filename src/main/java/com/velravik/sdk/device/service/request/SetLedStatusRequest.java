/*
 * Holds a ch_no and a status for one request; setters store the ints without checks and toString
 * shows both, 0 for any left unset.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetLedStatusRequest extends BaseCmdRequest {
    int ch_no;
    int status;

    public SetLedStatusRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SetLedStatusRequest{" +
                "ch_no=" + ch_no +
                ", status=" + status +
                '}';
    }
}
