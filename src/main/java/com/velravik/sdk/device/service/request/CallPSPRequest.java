/*
 * Carries a channel number and a PSP id for a PSP call; no getters are declared, so within this
 * class the values are only set and printed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class CallPSPRequest extends BaseCmdRequest {
    /**
     * Both fields stay 0 when their setters are never called.
     */
    int ch_no;
    int psp_id;

    public CallPSPRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setPsp_id(int psp_id) {
        this.psp_id = psp_id;
    }

    @Override
    public String toString() {
        return "CallPSPRequest{" +
                "ch_no=" + ch_no +
                ", psp_id=" + psp_id +
                '}';
    }
}
