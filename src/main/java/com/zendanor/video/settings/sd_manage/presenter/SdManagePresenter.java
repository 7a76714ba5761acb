/*
 * Operations the SD management screen asks for: load a channel's record plans, or save one plan to
 * a device channel.
 */
package com.zendanor.video.settings.sd_manage.presenter;

import com.velravik.sdk.device.bean.RecordPlan;

public interface SdManagePresenter {
    void fetchPlans(String deviceId, int channelNo);

    void setPlan(String deviceId, RecordPlan plan, int channelNo);
}
