/*
 * Reports the result of the set-plan command to the view: any emitted response calls
 * onSetPlanSuccess, and any error calls onSetPlanFailed with its message. Unlike
 * SetCruiseConfSubscriber, it has no special case for error codes.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SetCruisePlanSubscriber extends Subscriber<BaseCmdResponse> {
    final CruisePlanRepositoryImpl repository;

    SetCruisePlanSubscriber(CruisePlanRepositoryImpl cruisePlanRepositoryImpl) {
        this.repository = cruisePlanRepositoryImpl;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        if (this.repository.view != null) {
            this.repository.view.onSetPlanFailed(e.getMessage());
        }
    }

    @Override // rx.Observer
    public void onNext(BaseCmdResponse baseCmdResponse) {
        if (this.repository.view != null) {
            this.repository.view.onSetPlanSuccess();
        }
    }
}
