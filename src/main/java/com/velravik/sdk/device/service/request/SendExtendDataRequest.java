/*
 * Carries a channel and a raw byte payload of extended data; setData keeps the array reference it
 * is given, so later changes by the caller show through.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SendExtendDataRequest extends BaseCmdRequest {
    int ch_no;
    /**
     * Null until setData is called; Arrays.toString then prints null instead of throwing.
     */
    byte[] data;

    public SendExtendDataRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SendExtendDataRequest{" +
                "ch_no=" + ch_no +
                ", data=" + java.util.Arrays.toString(data) +
                '}';
    }
}
