/*
 * Sends the second half of a split record plan once the device has accepted the first half,
 * continuing the two-step save that RecordPlanPresenter.applyPlans starts. The outcome goes to
 * SetPlanSuccessAction or SetPlanErrorAction, which reach the view through this object's presenter
 * field.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.entity.device.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class ApplyFirstPlanAction implements Action1<BaseCmdResponse> {
    final Device device;
    final RecordPlanPresenter presenter;
    final RecordPlan[] plans;

    ApplyFirstPlanAction(RecordPlanPresenter presenter, RecordPlan[] plans, Device device) {
        this.presenter = presenter;
        this.plans = plans;
        this.device = device;
    }

    @Override
    public void call(BaseCmdResponse baseSdkResponse) {
        SetRecordPlanRequest setRecordPlanRequest = new SetRecordPlanRequest();
        setRecordPlanRequest.setCh_no(1);
        // applyPlans only subscribes this action when the array holds at least two plans, so index
        // 1 exists; the response passed in is not inspected.
        setRecordPlanRequest.setRecordPlan(this.plans[1]);
        Velravik.get().getDeviceSdk().command().setRecordPlan(this.device.getCmdDeviceInfo(), setRecordPlanRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetPlanSuccessAction(this), new SetPlanErrorAction(this));
    }
}
