/*
 * Safeguard plan query for one channel; unlike its siblings, the channel is given at construction
 * and read through a getter, with no setter.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetSafeGuardPlanRequest extends BaseCmdRequest {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    int ch_no;

    public GetSafeGuardPlanRequest() {
    }

    public GetSafeGuardPlanRequest(int ch_no) {
        this.ch_no = ch_no;
    }

    public int getCh_no() {
        return ch_no;
    }

    @Override
    public String toString() {
        return "GetSafeGuardPlanRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
