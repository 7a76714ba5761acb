/*
 * Loads and saves record plans for a RecordPlanListView. getRecordPlan fetches through the
 * RecordPlanSource and hands the result to PlanListSubscriber, while setRecordPlan sends one plan
 * straight to the device command API and reports through SetPlanSubscriber. Both subscribers read
 * the view field back from this model, and PlanListSubscriber also calls mergePlans.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.video.plugin.c314.setting.sd_manage.RecordPlanListView;
import com.garviza.video.plugin.c314.setting.sd_manage.model.RecordPlanSource;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Record plan access for RecordPlanListView. getRecordPlan and setRecordPlan use view without a null
 * check, so it must be set.
 */
public class RecordPlanModel implements RecordPlanContract {
    RecordPlanSource api;
    RecordPlanListView view;

    public RecordPlanModel(RecordPlanSource api, RecordPlanListView view) {
        this.api = api;
        this.view = view;
    }

    @Override
    public void getRecordPlan(String deviceId, int channel) {
        this.view.showLoading();
        this.api.getRecordPlans(deviceId, channel).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlanListSubscriber(this, deviceId));
    }

    /**
     * Collapses a plan list into one plan that runs from the first plan's start to the second
     * plan's end, keeping the first plan's number, open flag and weekdays; entries past the second
     * are dropped. Example: 00:00:00-12:00:00 and 12:00:01-23:59:59 become 00:00:00-23:59:59.
     */
    final List<RecordPlan> mergePlans(List<RecordPlan> recordPlans) {
        List<RecordPlan> plans = new ArrayList();
        RecordPlan temp = new RecordPlan();
        // A list of zero or one plan is returned unchanged, as the same instance passed in.
        if (recordPlans.isEmpty() || recordPlans.size() <= 1) {
            return recordPlans;
        }
        temp.setStart_time(recordPlans.get(0).getStart_time());
        temp.setEnd_time(recordPlans.get(1).getEnd_time());
        temp.setRecord_no(recordPlans.get(0).getRecord_no());
        temp.setStatus_open(recordPlans.get(0).isStatus_open());
        temp.setWeek(recordPlans.get(0).getWeek());
        plans.add(temp);
        return plans;
    }

    @Override
    public void setRecordPlan(String deviceId, RecordPlan plan, int ch) {
        // An unknown device returns without showing loading or calling the view.
        Device device = this.api.getDevice(deviceId);
        if (device != null) {
            this.view.showLoading();
            SetRecordPlanRequest setRecordPlanRequest = new SetRecordPlanRequest();
            setRecordPlanRequest.setCh_no(ch);
            setRecordPlanRequest.setRecordPlan(plan);
            Velravik.get().getDeviceSdk().command().setRecordPlan(device.getCmdDeviceInfo(), setRecordPlanRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetPlanSubscriber(this));
        }
    }
}
