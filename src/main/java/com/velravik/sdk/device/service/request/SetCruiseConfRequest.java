/*
 * Carries cruise settings for one channel: a mode plus two optional values, stay_duration and
 * status, each paired with a has_ flag. Getters and setters are plain field access. Setting a
 * value never sets its flag, so a caller must also call the matching setHas_ method for the value
 * to be marked present.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetCruiseConfRequest extends BaseCmdRequest {

    int ch_no;
    int mode;
    /**
     * Defaults to false, like has_status, so both optional values start unmarked.
     */
    boolean has_stay_duration;
    int stay_duration;
    boolean has_status;
    int status;

    public int getCh_no() {
        return ch_no;
    }

    public int getMode() {
        return mode;
    }

    public int getStatus() {
        return status;
    }

    public int getStay_duration() {
        return stay_duration;
    }

    public boolean isHas_status() {
        return has_status;
    }

    public boolean isHas_stay_duration() {
        return has_stay_duration;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    public void setHas_status(boolean has_status) {
        this.has_status = has_status;
    }

    public void setHas_stay_duration(boolean has_stay_duration) {
        this.has_stay_duration = has_stay_duration;
    }

    /**
     * Any int is stored; no range of modes is checked here.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves has_stay_duration unchanged.
     */
    public void setStay_duration(int stay_duration) {
        this.stay_duration = stay_duration;
    }

    @Override
    public String toString() {
        return "SetCruiseConfRequest{" +
                "ch_no=" + ch_no +
                ", mode=" + mode +
                ", has_stay_duration=" + has_stay_duration +
                ", stay_duration=" + stay_duration +
                ", has_status=" + has_status +
                ", status=" + status +
                '}';
    }
}
