/*
 * Sets a flood light's mode for one channel, with an optional brightness whose presence is marked
 * by has_brightness. Accessors are plain field reads and writes. setBrightness does not set the
 * flag, so both setBrightness and setHas_brightness(true) are needed for the brightness to be
 * marked present.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetFloodLightRequest extends BaseCmdRequest {

    int ch_no;
    int mode;
    /**
     * Defaults to false, so brightness stays unmarked unless this is set.
     */
    boolean has_brightness;
    int brightness;

    public int getBrightness() {
        return brightness;
    }

    public int getCh_no() {
        return ch_no;
    }

    public int getMode() {
        return mode;
    }

    public boolean isHas_brightness() {
        return has_brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setHas_brightness(boolean has_brightness) {
        this.has_brightness = has_brightness;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "SetFloodLightRequest{" +
                "ch_no=" + ch_no +
                ", mode=" + mode +
                ", has_brightness=" + has_brightness +
                ", brightness=" + brightness +
                '}';
    }
}
