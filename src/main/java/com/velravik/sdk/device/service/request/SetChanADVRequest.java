/*
 * Mutable request holding matrix_x, matrix_y, ch_no, chans_count and a chans array, each written
 * by its own setter with no range check. Ints left unset stay 0, and an unset chans prints as null
 * through Arrays.toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetChanADVRequest extends BaseCmdRequest {
    int matrix_x;
    int matrix_y;
    int chans_count;
    int ch_no;
    int[] chans;

    public SetChanADVRequest() {
    }

    public void setMatrix_x(int matrix_x) {
        this.matrix_x = matrix_x;
    }

    public void setMatrix_y(int matrix_y) {
        this.matrix_y = matrix_y;
    }

    public void setChans_count(int chans_count) {
        this.chans_count = chans_count;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Keeps the caller's array itself, so later writes to it show up here; chans_count is not
     * derived from its length and must be set on its own.
     */
    public void setChans(int[] chans) {
        this.chans = chans;
    }

    @Override
    public String toString() {
        return "SetChanADVRequest{" +
                "matrix_x=" + matrix_x +
                ", matrix_y=" + matrix_y +
                ", chans_count=" + chans_count +
                ", ch_no=" + ch_no +
                ", chans=" + java.util.Arrays.toString(chans) +
                '}';
    }
}
