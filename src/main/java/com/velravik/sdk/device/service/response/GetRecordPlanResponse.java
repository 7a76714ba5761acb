/*
 * Device answer with a count and a list of RecordPlan entries. rec_plans_count is stored apart
 * from rec_plans and is not derived from the list's size here. Both getters return the stored
 * values as they are, and toString prints the list through its own toString.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.BaseCmdResponse;
import java.util.List;

public class GetRecordPlanResponse extends BaseCmdResponse {
    int rec_plans_count;
    List<RecordPlan> rec_plans;

    public GetRecordPlanResponse() {
    }

    public int getRec_plans_count() {
        return rec_plans_count;
    }

    public List<RecordPlan> getRec_plans() {
        return rec_plans;
    }

    @Override
    public String toString() {
        return "GetRecordPlanResponse{" +
                "rec_plans_count=" + rec_plans_count +
                ", rec_plans=" + rec_plans +
                '}';
    }
}
