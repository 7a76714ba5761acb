/*
 * Request carrying only the channel number for a DVKit status query; it is the request type used
 * by GetDVKitStatus.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetDVKitStatusRequest extends BaseCmdRequest {
    int ch_no;

    public GetDVKitStatusRequest() {
    }

    public int getCh_no() {
        return ch_no;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Shows the channel number, for example GetDVKitStatusRequest{ch_no=1}.
     */
    @Override
    public String toString() {
        return "GetDVKitStatusRequest{" +
                "ch_no=" + ch_no +
                '}';
    }


}
