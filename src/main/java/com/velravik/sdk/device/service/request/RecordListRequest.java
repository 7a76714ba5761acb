/*
 * Describes one page of a recording list query: the channel, how many entries to fetch, a type
 * selector and the time to continue from.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class RecordListRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * All four fields start at 0, so a request built without setters asks for get_num 0 on channel
     * 0.
     */
    int get_num;
    int get_type;
    /**
     * A long time value with its own setter, so successive pages can each pass a new value on a
     * fresh or reused request.
     */
    long last_time;

    public RecordListRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setGet_num(int get_num) {
        this.get_num = get_num;
    }

    public void setGet_type(int get_type) {
        this.get_type = get_type;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    @Override
    public String toString() {
        return "RecordListRequest{" +
                "ch_no=" + ch_no +
                ", get_num=" + get_num +
                ", get_type=" + get_type +
                ", last_time=" + last_time +
                '}';
    }
}
