/*
 * Carries a single ch_no set through its setter; the value is kept as passed and shown by
 * toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class StartTalkBackRequest extends BaseCmdRequest {
    int ch_no;

    public StartTalkBackRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "StartTalkBackRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
