/*
 * Declares one operation that writes a recording plan to one channel of a device.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.record_plan;

import com.velravik.sdk.device.bean.RecordPlan;

public interface RecordPlanSetter {
    void setRecordPlan(String deviceId, int chNo, RecordPlan plan);
}
