/*
 * Request carrying only the channel number for reading flood light configuration; it inherits
 * Object's default toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetFloodLightConfigureRequest extends BaseCmdRequest {
    int ch_no;

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }
}
