/*
 * GetPSP query for one channel, with a setter but no getter.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetPSPRequest extends BaseCmdRequest {
    /**
     * Left at 0 when setCh_no is not called.
     */
    int ch_no;

    public GetPSPRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetPSPRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
