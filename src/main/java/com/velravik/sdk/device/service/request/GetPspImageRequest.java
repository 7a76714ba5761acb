/*
 * Request pairing a channel number with a psp id for fetching an image; both fields default to
 * zero until their setters are called.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetPspImageRequest extends BaseCmdRequest {
    int ch_no;
    int psp_id;

    public int getCh_no() {
        return ch_no;
    }

    public int getPsp_id() {
        return psp_id;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setPsp_id(int psp_id) {
        this.psp_id = psp_id;
    }

    /**
     * Prints both fields under the prefix shown, for example GetPspImage{ch_no=1, psp_id=3}.
     */
    @Override
    public String toString() {
        return "GetPspImage{" +
                "ch_no=" + ch_no +
                ", psp_id=" + psp_id +
                '}';
    }
}
