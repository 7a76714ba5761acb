/*
 * Holds per-channel alarm detection settings for one command request. Each detection kind is
 * stored as the int code of an AlarmLevel. The setters convert to that code through getIntVal, and
 * the getters convert back through AlarmLevel.getAlarmLevel. The pir, baby-cry and person levels
 * each have a separate has_ flag that no level setter touches, so a caller sets the flag and the
 * level independently.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetAlarmRequest extends BaseCmdRequest {

    /**
     * Channel number, kept as a plain int with no enum conversion, unlike the detection fields
     * below.
     */
    int ch_no;
    /**
     * Each detection field keeps the int code rather than the enum, so toString prints raw codes,
     * not level names.
     */
    int motion_detection;
    int opensound_detection;
    int openi2o_detection;
    int smoke_detection;
    int shadow_detection;
    int other_detection;
    /**
     * Presence flag for pir_detection; it stays false until setHas_pir_detection is called, even
     * if a level was set.
     */
    boolean has_pir_detection;
    int pir_detection;
    /**
     * Presence flag for baby_cry_detection, set only through setHas_baby_cry_detection.
     */
    boolean has_baby_cry_detection;
    int baby_cry_detection;
    /**
     * Presence flag for person_detection, set only through setHas_person_detection.
     */
    boolean has_person_detection;
    int person_detection;

    /**
     * Each level getter builds the enum from the stored code on every call instead of keeping an
     * AlarmLevel instance, so a never-set field is looked up from code 0.
     */
    public AlarmLevel getBaby_cry_detection() {
        return AlarmLevel.getAlarmLevel(baby_cry_detection);
    }

    public int getCh_no() {
        return ch_no;
    }

    public AlarmLevel getMotion_detection() {
        return AlarmLevel.getAlarmLevel(motion_detection);
    }

    public AlarmLevel getOpeni2o_detection() {
        return AlarmLevel.getAlarmLevel(openi2o_detection);
    }

    public AlarmLevel getOpensound_detection() {
        return AlarmLevel.getAlarmLevel(opensound_detection);
    }

    public AlarmLevel getOther_detection() {
        return AlarmLevel.getAlarmLevel(other_detection);
    }

    public AlarmLevel getPerson_detection() {
        return AlarmLevel.getAlarmLevel(person_detection);
    }

    public AlarmLevel getPir_detection() {
        return AlarmLevel.getAlarmLevel(pir_detection);
    }

    public AlarmLevel getShadow_detection() {
        return AlarmLevel.getAlarmLevel(shadow_detection);
    }

    public AlarmLevel getSmoke_detection() {
        return AlarmLevel.getAlarmLevel(smoke_detection);
    }

    /**
     * Flag getters return the stored boolean as is; they do not look at whether the paired level
     * is nonzero.
     */
    public boolean isHas_baby_cry_detection() {
        return has_baby_cry_detection;
    }

    public boolean isHas_person_detection() {
        return has_person_detection;
    }

    public boolean isHas_pir_detection() {
        return has_pir_detection;
    }

    /**
     * Each level setter dereferences its argument, so passing null throws NullPointerException and
     * leaves the previous code in place.
     */
    public void setBaby_cry_detection(AlarmLevel baby_cry_detection) {
        this.baby_cry_detection = baby_cry_detection.getIntVal();
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    /**
     * Changes only the flag; baby_cry_detection keeps whatever code it had, or 0 if it was never
     * set.
     */
    public void setHas_baby_cry_detection(boolean has_baby_cry_detection) {
        this.has_baby_cry_detection = has_baby_cry_detection;
    }

    public void setHas_person_detection(boolean has_person_detection) {
        this.has_person_detection = has_person_detection;
    }

    public void setHas_pir_detection(boolean has_pir_detection) {
        this.has_pir_detection = has_pir_detection;
    }

    public void setMotion_detection(AlarmLevel motion_detection) {
        this.motion_detection = motion_detection.getIntVal();
    }

    public void setOpeni2o_detection(AlarmLevel openi2o_detection) {
        this.openi2o_detection = openi2o_detection.getIntVal();
    }

    public void setOpensound_detection(AlarmLevel opensound_detection) {
        this.opensound_detection = opensound_detection.getIntVal();
    }

    public void setOther_detection(AlarmLevel other_detection) {
        this.other_detection = other_detection.getIntVal();
    }

    public void setPerson_detection(AlarmLevel person_detection) {
        this.person_detection = person_detection.getIntVal();
    }

    /**
     * Does not set has_pir_detection; call setHas_pir_detection as well for the level to be marked
     * present.
     */
    public void setPir_detection(AlarmLevel pir_detection) {
        this.pir_detection = pir_detection.getIntVal();
    }

    public void setShadow_detection(AlarmLevel shadow_detection) {
        this.shadow_detection = shadow_detection.getIntVal();
    }

    public void setSmoke_detection(AlarmLevel smoke_detection) {
        this.smoke_detection = smoke_detection.getIntVal();
    }

    @Override
    public String toString() {
        // Prints each has_ flag beside its level code so a log shows both the raw value and
        // whether it was marked present.
        return "SetAlarmRequest{" +
                "ch_no=" + ch_no +
                ", motion_detection=" + motion_detection +
                ", opensound_detection=" + opensound_detection +
                ", openi2o_detection=" + openi2o_detection +
                ", smoke_detection=" + smoke_detection +
                ", shadow_detection=" + shadow_detection +
                ", other_detection=" + other_detection +
                ", has_pir_detection=" + has_pir_detection +
                ", pir_detection=" + pir_detection +
                ", has_baby_cry_detection=" + has_baby_cry_detection +
                ", baby_cry_detection=" + baby_cry_detection +
                ", has_person_detection=" + has_person_detection +
                ", person_detection=" + person_detection +
                '}';
    }
}
