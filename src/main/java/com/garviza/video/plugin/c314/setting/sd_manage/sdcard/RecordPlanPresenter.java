/*
 * Drives the record-plan part of the SD card screen through SdManageView. loadPlans fetches a
 * channel's plans and lets RecordPlanLoadSubscriber bind them, and that subscriber calls back into
 * savePlan for extra entries. applyPlans splits a MergedRecordPlan and writes its two halves in
 * sequence, with ApplyFirstPlanAction sending the second after the first succeeds. Each device
 * lookup goes through the shared DeviceCache.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.device.Device;

import com.garviza.video.plugin.c314.setting.sd_manage.MergedRecordPlan;
import com.garviza.video.plugin.c314.setting.sd_manage.SdManageView;

import rx.android.schedulers.AndroidSchedulers;

public class RecordPlanPresenter {
    static final String TAG = "g";
    SdManageView view;

    public RecordPlanPresenter(SdManageView view) {
        this.view = view;
    }

    public void loadPlans(String deviceId, int chanelNo) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        // With no cached device the view gets onPlanSaved, the same signal as a failed load, and
        // no request is made.
        if (device == null) {
            if (this.view != null) {
                this.view.onPlanSaved();
                return;
            }
            return;
        }
        GetRecordPlanRequest request = new GetRecordPlanRequest();
        request.setCh_no(chanelNo);
        Velravik.get().getDeviceSdk().command().getRecordPlan(device.getCmdDeviceInfo(), request).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecordPlanLoadSubscriber(this, deviceId));
    }

    public void applyPlans(MergedRecordPlan mergedPlan, String deviceId, int chanelNo) {
        if (mergedPlan == null) {
            if (this.view != null) {
                this.view.hideLoading();
                return;
            }
            return;
        }
        // getSeparatedRecordPlans should yield the two halves. With fewer than two, or with no
        // cached device, only the loading indicator is hidden.
        RecordPlan[] plans = mergedPlan.getSeparatedRecordPlans();
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (plans.length >= 2 && device != null) {
            SetRecordPlanRequest setRecordPlanRequest = new SetRecordPlanRequest();
            // Channel 1 is fixed here, as it is in savePlan and ApplyFirstPlanAction, whatever
            // chanelNo was passed.
            setRecordPlanRequest.setCh_no(1);
            setRecordPlanRequest.setRecordPlan(plans[0]);
            Velravik.get().getDeviceSdk().command().setRecordPlan(device.getCmdDeviceInfo(), setRecordPlanRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApplyFirstPlanAction(this, plans, device), new ApplyPlansErrorAction(this));
        } else if (this.view != null) {
            this.view.hideLoading();
        }
    }

    /**
     * Writes one plan to channel 1 without a loading indicator or view update of its own, and the
     * response goes to FunctionControllerListener. A missing device skips the write silently.
     */
    void savePlan(String deviceId, RecordPlan recordPlan) {
        Device device = DeviceCache.getInstance().getDevice(deviceId);
        if (device != null) {
            SetRecordPlanRequest setRecordPlanRequest = new SetRecordPlanRequest();
            setRecordPlanRequest.setCh_no(1);
            setRecordPlanRequest.setRecordPlan(recordPlan);
            Velravik.get().getDeviceSdk().command().setRecordPlan(device.getCmdDeviceInfo(), setRecordPlanRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new FunctionControllerListener(this));
        }
    }
}
