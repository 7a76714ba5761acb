/*
 * Operations for reading and writing a channel's record plans by device id, implemented by
 * RecordPlanModel.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.velravik.sdk.device.bean.RecordPlan;

public interface RecordPlanContract {
    void getRecordPlan(String deviceId, int channel);

    void setRecordPlan(String deviceId, RecordPlan recordPlan, int channel);
}
