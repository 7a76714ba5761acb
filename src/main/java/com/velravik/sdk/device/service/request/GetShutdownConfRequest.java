/*
 * Request for the shutdown configuration that takes a channel number and an offset; it has no
 * no-argument constructor, so both must be supplied when it is created.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class GetShutdownConfRequest extends BaseCmdRequest {
    int ch_no;
    int offset;

    /**
     * Both values are stored as given, with no range checks, and can be changed later through the
     * setters.
     */
    public GetShutdownConfRequest(int ch_no, int offset) {
        this.ch_no = ch_no;
        this.offset = offset;
    }

    public int getCh_no() {
        return ch_no;
    }

    public int getOffset() {
        return offset;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Prints both fields, for example GetShutdownConfRequest{ch_no=1, offset=0}.
     */
    @Override
    public String toString() {
        return "GetShutdownConfRequest{" +
                "ch_no=" + ch_no +
                ", offset=" + offset +
                '}';
    }
}
