/*
 * Alarm query scoped to one channel; the channel is only set, never read back, in this class.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetAlarmRequest extends BaseCmdRequest {
    /**
     * Left at 0 when setCh_no is not called.
     */
    int ch_no;

    public GetAlarmRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "GetAlarmRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
