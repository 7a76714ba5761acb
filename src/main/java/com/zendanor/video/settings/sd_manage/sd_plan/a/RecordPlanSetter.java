/*
 * Contract for pushing a record plan to one channel of a device, implemented by
 * RecordPlanPresenter.
 */
package com.zendanor.video.settings.sd_manage.sd_plan.a;

import com.velravik.sdk.device.bean.RecordPlan;

public interface RecordPlanSetter {

  void setRecordPlan(String deviceId, int channelNo, RecordPlan recordPlan);

}
