/*
 * Layout query for one channel, set through setCh_no and echoed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetLayoutRequest extends BaseCmdRequest {
    /**
     * Defaults to 0 when setCh_no is skipped.
     */
    int ch_no;

    public GetLayoutRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetLayoutRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
