package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

/**
 * Asks which periods from start_time to end_time (ms) hold SD-card recordings, in steps of
 * period (ms). The response holds one status per step, 1 where something was recorded.
 */
public class GetRecordPeriodRequest extends BaseCmdRequest {
    int ch_no;
    long start_time;
    long end_time;
    long period;

    public GetRecordPeriodRequest() {
    }

    public GetRecordPeriodRequest(int ch_no, long start_time, long end_time, long period) {
        this.ch_no = ch_no;
        this.start_time = start_time;
        this.end_time = end_time;
        this.period = period;
    }

    public int getCh_no() {
        return ch_no;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getPeriod() {
        return period;
    }

    @Override
    public String toString() {
        return "GetRecordPeriodRequest{" +
                "ch_no=" + ch_no +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", period=" + period +
                '}';
    }
}
