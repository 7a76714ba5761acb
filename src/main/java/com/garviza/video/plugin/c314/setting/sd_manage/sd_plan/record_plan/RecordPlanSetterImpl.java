/*
 * Sends a recording plan for one device channel through the SDK command service. It shows the
 * view's loading state first. The response is observed on the Android main thread and goes to a
 * RecordPlanSubscriber, which ends the loading state and then either closes the page or reports
 * the failure.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.record_plan;

import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.SdPlanView;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

public class RecordPlanSetterImpl implements RecordPlanSetter {
    SdPlanView view;
    public RecordPlanSetterImpl(SdPlanView planView) {
        view = planView;
    }

    @Override
    public void setRecordPlan(String deviceId, int chNo, RecordPlan plan) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // A device missing from the cache ends the call quietly: no loading state is shown and the
        // view gets no callback.
        if(device == null) {
            return;
        }
        view.showLoading();
        SetRecordPlanRequest request = new SetRecordPlanRequest();
        request.setRecordPlan(plan);
        request.setCh_no(chNo);

        // Results are moved to the main thread because the subscriber touches the view.
        Velravik.get().getDeviceSdk().command().setRecordPlan(device.getCmdDeviceInfo(), request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RecordPlanSubscriber(this));
    }
}
