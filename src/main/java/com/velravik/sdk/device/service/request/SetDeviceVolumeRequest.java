/*
 * Carries a channel number and a sound volume for one request through plain getters and setters.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetDeviceVolumeRequest extends BaseCmdRequest {

    int ch_no;
    int sound_volume;

    public int getCh_no() {
        return ch_no;
    }

    public int getSound_volume() {
        return sound_volume;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * There is no range check: any int, negative included, is stored as given.
     */
    public void setSound_volume(int sound_volume) {
        this.sound_volume = sound_volume;
    }

    @Override
    public String toString() {
        return "SetDeviceVolumeRequest{" +
                "ch_no=" + ch_no +
                ", sound_volume=" + sound_volume +
                '}';
    }
}
