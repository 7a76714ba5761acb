/*
 * Cruise plan query for one channel, set through setCh_no and shown by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetCruisePlanRequest extends BaseCmdRequest {
    /**
     * Defaults to 0 when setCh_no is not called.
     */
    int ch_no;

    public GetCruisePlanRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetCruisePlanRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
