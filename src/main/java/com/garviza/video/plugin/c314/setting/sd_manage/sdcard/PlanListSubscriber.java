/*
 * Receives the record-plan list that RecordPlanModel.getRecordPlan requests and renders it through
 * the model's view, which is read from the model at each callback so a cleared view is tolerated.
 * Devices flagged for multi-card plans have their list collapsed by mergePlans before display.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.video.plugin.c314.setting.sd_manage.RecordPlanListView;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.utils.device.DeviceFeatureHelper;

import rx.Subscriber;

/**
 * Shows the loaded plans, or an empty state, in RecordPlanListView. Loading is always hidden first.
 */
class PlanListSubscriber extends Subscriber<GetRecordPlanResponse> {
    final String deviceId;
    final RecordPlanModel model;

    PlanListSubscriber(RecordPlanModel model, String deviceId) {
        this.model = model;
        this.deviceId = deviceId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors show the exception message as it is; nothing is shown when the view is gone.
        RecordPlanListView view = this.model.view;
        if (view != null) {
            view.hideLoading();
            this.model.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(GetRecordPlanResponse t) {
        RecordPlanListView view = this.model.view;
        if (view != null) {
            view.hideLoading();
            // A null response leaves the view with loading hidden and nothing else shown.
            if (t != null) {
                if (t.getRec_plans_count() > 0) {
                    // The device is looked up by id in the shared DeviceCache when the response
                    // arrives, not when the request was made.
                    if (DeviceFeatureHelper.isSupportMulitSdcardRecordPlan(DeviceCache.getInstance().getDevice(this.deviceId))) {
                        this.model.view.showRecordPlans(this.model.mergePlans(t.getRec_plans()));
                        return;
                    } else {
                        this.model.view.showRecordPlans(t.getRec_plans());
                        return;
                    }
                }
                this.model.view.showEmpty();
            }
        }
    }
}
