/*
 * Carries the channel and the starting time stamp for playing a recording; both are set through
 * setters and printed by toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class PlayRecordRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * A long, so it holds values beyond the int range; it stays 0 unless setTime_stamp is called.
     */
    long time_stamp;

    public PlayRecordRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public String toString() {
        return "PlayRecordRequest{" +
                "ch_no=" + ch_no +
                ", time_stamp=" + time_stamp +
                '}';
    }
}
