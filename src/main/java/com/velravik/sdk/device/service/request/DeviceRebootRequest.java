/*
 * Names the channel to reboot; ch_no has only a setter here and also appears in toString.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class DeviceRebootRequest extends BaseCmdRequest {
    /**
     * Stays 0 unless setCh_no is called.
     */
    int ch_no;

    public DeviceRebootRequest() {
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "DeviceRebootRequest{" +
                "ch_no=" + ch_no +
                '}';
    }
}
