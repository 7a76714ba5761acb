/*
 * Holds the level for each detection kind: nine AlarmLevel fields and three boolean has_ flags.
 * Every field has both a getter and a setter, so callers can read it and also fill or change it
 * field by field. No method ties a flag to its level and nothing is validated; an unset level
 * stays null and an unset flag stays false.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetAlarmResponse extends BaseCmdResponse {
    AlarmLevel motion_detection;
    AlarmLevel opensound_detection;
    /**
     * pir_detection's has_ flag is declared at the end of the field list, not beside it;
     * isHas_pir_detection reads that later field.
     */
    AlarmLevel pir_detection;
    /**
     * has_person_detection and person_detection are set separately, so a true flag with a null
     * level, or the reverse, is accepted as is.
     */
    boolean has_person_detection;
    AlarmLevel person_detection;
    /**
     * Same pairing as the person fields: the flag and baby_cry_detection are stored independently
     * of each other.
     */
    boolean has_baby_cry_detection;
    AlarmLevel baby_cry_detection;
    /**
     * From here to other_detection the levels have no has_ flag, like motion_detection and
     * opensound_detection above.
     */
    AlarmLevel openi2o_detection;
    AlarmLevel shadow_detection;
    AlarmLevel smoke_detection;
    AlarmLevel other_detection;
    boolean has_pir_detection;

    public GetAlarmResponse() {
    }

    public AlarmLevel getMotion_detection() {
        return motion_detection;
    }

    public AlarmLevel getOpensound_detection() {
        return opensound_detection;
    }

    public AlarmLevel getOpeni2o_detection() {
        return openi2o_detection;
    }

    public AlarmLevel getShadow_detection() {
        return shadow_detection;
    }

    public AlarmLevel getSmoke_detection() {
        return smoke_detection;
    }

    public AlarmLevel getOther_detection() {
        return other_detection;
    }

    public AlarmLevel getPir_detection() {
        return pir_detection;
    }

    public boolean isHas_pir_detection() {
        return has_pir_detection;
    }

    public boolean isHas_person_detection() {
        return has_person_detection;
    }

    public AlarmLevel getPerson_detection() {
        return person_detection;
    }

    public boolean isHas_baby_cry_detection() {
        return has_baby_cry_detection;
    }

    public AlarmLevel getBaby_cry_detection() {
        return baby_cry_detection;
    }

    /**
     * These setters are the only ones among the response classes here; each replaces one field and
     * leaves its has_ flag untouched.
     */
    public void setMotion_detection(AlarmLevel motion_detection) {
        this.motion_detection = motion_detection;
    }

    public void setOpensound_detection(AlarmLevel opensound_detection) {
        this.opensound_detection = opensound_detection;
    }

    public void setPir_detection(AlarmLevel pir_detection) {
        this.pir_detection = pir_detection;
    }

    public void setHas_person_detection(boolean has_person_detection) {
        this.has_person_detection = has_person_detection;
    }

    public void setPerson_detection(AlarmLevel person_detection) {
        this.person_detection = person_detection;
    }

    public void setHas_baby_cry_detection(boolean has_baby_cry_detection) {
        this.has_baby_cry_detection = has_baby_cry_detection;
    }

    public void setBaby_cry_detection(AlarmLevel baby_cry_detection) {
        this.baby_cry_detection = baby_cry_detection;
    }

    public void setOpeni2o_detection(AlarmLevel openi2o_detection) {
        this.openi2o_detection = openi2o_detection;
    }

    public void setShadow_detection(AlarmLevel shadow_detection) {
        this.shadow_detection = shadow_detection;
    }

    public void setSmoke_detection(AlarmLevel smoke_detection) {
        this.smoke_detection = smoke_detection;
    }

    public void setOther_detection(AlarmLevel other_detection) {
        this.other_detection = other_detection;
    }

    public void setHas_pir_detection(boolean has_pir_detection) {
        this.has_pir_detection = has_pir_detection;
    }

    /**
     * Prints fields in declaration order, so has_pir_detection appears last, apart from
     * pir_detection; null levels print as "null".
     */
    @Override
    public String toString() {
        return "GetAlarmResponse{" +
                "motion_detection=" + motion_detection +
                ", opensound_detection=" + opensound_detection +
                ", pir_detection=" + pir_detection +
                ", has_person_detection=" + has_person_detection +
                ", person_detection=" + person_detection +
                ", has_baby_cry_detection=" + has_baby_cry_detection +
                ", baby_cry_detection=" + baby_cry_detection +
                ", openi2o_detection=" + openi2o_detection +
                ", shadow_detection=" + shadow_detection +
                ", smoke_detection=" + smoke_detection +
                ", other_detection=" + other_detection +
                ", has_pir_detection=" + has_pir_detection +
                '}';
    }
}
