/*
 * Holds flood light configuration for one channel: duration, default brightness, sunrise and
 * sunset. Each of these is optional and paired with a has_ flag. Setting a value never sets its
 * flag, and the flags default to false, so a caller sets both. Sunrise and sunset are kept as
 * strings with no parsing or format check.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetFloodLightConfigureRequest extends BaseCmdRequest {

    int ch_no;
    boolean has_duration;
    int duration;
    boolean has_brightness_default;
    int brightness_default;
    boolean has_sunrise;
    /**
     * Null until set; toString prints it inside quotes, so an unset value shows as 'null', and the
     * same holds for sunset.
     */
    String sunrise;
    boolean has_sunset;
    String sunset;

    public int getBrightness_default() {
        return brightness_default;
    }

    public int getCh_no() {
        return ch_no;
    }

    public int getDuration() {
        return duration;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public boolean isHas_brightness_default() {
        return has_brightness_default;
    }

    public boolean isHas_duration() {
        return has_duration;
    }

    public boolean isHas_sunrise() {
        return has_sunrise;
    }

    public boolean isHas_sunset() {
        return has_sunset;
    }

    /**
     * Does not touch has_brightness_default.
     */
    public void setBrightness_default(int brightness_default) {
        this.brightness_default = brightness_default;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Does not touch has_duration; any int is stored.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHas_brightness_default(boolean has_brightness_default) {
        this.has_brightness_default = has_brightness_default;
    }

    public void setHas_duration(boolean has_duration) {
        this.has_duration = has_duration;
    }

    public void setHas_sunrise(boolean has_sunrise) {
        this.has_sunrise = has_sunrise;
    }

    public void setHas_sunset(boolean has_sunset) {
        this.has_sunset = has_sunset;
    }

    /**
     * Accepts any string, null included; the format is not validated here.
     */
    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    @Override
    public String toString() {
        // Prints each flag next to its value, so a log shows which optional fields are marked
        // present.
        return "SetFloodLightConfigureRequest{" +
                "ch_no=" + ch_no +
                ", has_duration=" + has_duration +
                ", duration=" + duration +
                ", has_brightness_default=" + has_brightness_default +
                ", brightness_default=" + brightness_default +
                ", has_sunrise=" + has_sunrise +
                ", sunrise='" + sunrise + '\'' +
                ", has_sunset=" + has_sunset +
                ", sunset='" + sunset + '\'' +
                '}';
    }
}
