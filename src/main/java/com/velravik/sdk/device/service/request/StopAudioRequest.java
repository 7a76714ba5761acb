/*
 * Request with one int, ch_no, stored unchecked by setCh_no; an unset value prints as 0.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class StopAudioRequest extends BaseCmdRequest {
    int ch_no;

    public StopAudioRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "StopAudioRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
