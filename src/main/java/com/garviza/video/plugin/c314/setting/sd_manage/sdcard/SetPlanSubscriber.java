/*
 * Reports the result of RecordPlanModel.setRecordPlan to the model's current view. On error it
 * hides loading and shows the exception message; on success it calls hideLoading and then
 * showLoading, in that order. Nothing is shown when the view is null.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sdcard;

import com.garviza.video.plugin.c314.setting.sd_manage.RecordPlanListView;
import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SetPlanSubscriber extends Subscriber<BaseCmdResponse> {
    final RecordPlanModel model;

    SetPlanSubscriber(RecordPlanModel model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        RecordPlanListView view = this.model.view;
        if (view != null) {
            view.hideLoading();
            this.model.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse t) {
        RecordPlanListView view = this.model.view;
        if (view != null) {
            view.hideLoading();
            this.model.view.showLoading();
        }
    }
}
