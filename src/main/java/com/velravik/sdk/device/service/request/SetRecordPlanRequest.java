/*
 * Request holding a RecordPlan and a ch_no, each set by its own setter.
 */
package com.velravik.sdk.device.service.request;

import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.BaseCmdRequest;

public class SetRecordPlanRequest extends BaseCmdRequest {
    RecordPlan recordPlan;
    int ch_no;

    public SetRecordPlanRequest() {
    }

    /**
     * Keeps the caller's RecordPlan object, so changes made to it afterwards appear here; null is
     * accepted and prints as "null".
     */
    public void setRecordPlan(RecordPlan recordPlan) {
        this.recordPlan = recordPlan;
    }

    public void setCh_no(int ch_no) {
        this.ch_no = ch_no;
    }

    @Override
    public String toString() {
        return "SetRecordPlanRequest{" +
                "recordPlan=" + recordPlan +
                ", ch_no=" + ch_no +
                '}';
    }
}
