/*
 * Pairs a channel number with a Psp_PspInfo and overrides checkNull to report whether that info is
 * missing.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetPSPRequest extends BaseCmdRequest {

    int ch_no;
    Psp_PspInfo psp;

    /**
     * Returns true only when psp is null; ch_no is not part of the check, since an int field
     * cannot be null.
     */
    @Override
    public boolean checkNull() {
        return this.psp == null;
    }

    public int getCh_no() {
        return ch_no;
    }

    public Psp_PspInfo getPsp() {
        return psp;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Null is accepted here, which makes checkNull return true.
     */
    public void setPsp(Psp_PspInfo psp) {
        this.psp = psp;
    }

    @Override
    public String toString() {
        return "SetPSPRequest{" +
                "ch_no=" + ch_no +
                ", psp=" + psp +
                '}';
    }
}
