/*
 * Request holding a ch_no, a chans array and a separate chans_count, each set independently with
 * no checks.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetChanRequest extends BaseCmdRequest {
    int ch_no;
    int[] chans;
    int chans_count;

    public SetChanRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Stores the array reference, so the caller's later edits change this request; Arrays.toString
     * prints "null" if never set.
     */
    public void setChans(int[] chans) {
        this.chans = chans;
    }

    public void setChans_count(int chans_count) {
        this.chans_count = chans_count;
    }

    @Override
    public String toString() {
        return "SetChanRequest{" +
                "ch_no=" + ch_no +
                ", chans=" + java.util.Arrays.toString(chans) +
                ", chans_count=" + chans_count +
                '}';
    }
}
