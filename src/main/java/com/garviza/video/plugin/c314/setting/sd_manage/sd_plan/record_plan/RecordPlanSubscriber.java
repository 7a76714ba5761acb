/*
 * Receives the outcome of a set-record-plan command and reports it to the setter's view: a
 * response closes the page, and a failure shows the error message.
 */
package com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.record_plan;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class RecordPlanSubscriber extends Subscriber<BaseCmdResponse> {
    final RecordPlanSetterImpl parent;

    RecordPlanSubscriber(RecordPlanSetterImpl recordPlanSetterImpl) {
        parent = recordPlanSetterImpl;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // With no view, the error is dropped.
        if (parent.view != null) {
            parent.view.dismissLoading();
            parent.view.onSaveFailed(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
        // Any response closes the page; its content is not inspected.
        if(parent.view != null) {
            parent.view.dismissLoading();
            parent.view.closePage();
        }
    }
}
