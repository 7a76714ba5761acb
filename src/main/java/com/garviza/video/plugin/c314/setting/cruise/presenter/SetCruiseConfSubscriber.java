/*
 * Maps the outcome of the set-conf command to the view's onSetConfigSuccess or onSetConfigFailed.
 * Any emitted response counts as success, while onError sorts errors by type and code.
 */
package com.garviza.video.plugin.c314.setting.cruise.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SetCruiseConfSubscriber extends Subscriber<BaseCmdResponse> {
    final CruiseConfRepositoryImpl repository;

    SetCruiseConfSubscriber(CruiseConfRepositoryImpl cruiseConfRepositoryImpl) {
        this.repository = cruiseConfRepositoryImpl;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        // Throwables that are not a BaseCmdResponse are reported to the view as failure.
        if (!(e instanceof BaseCmdResponse)) {
            if (this.repository.view != null) {
                this.repository.view.onSetConfigFailed(e.getMessage());
            }
            return;
        }
        // Error code 20187 is reported to the view as success
        if (((BaseCmdResponse) e).getCode() == 20187) {
            if (this.repository.view != null) {
                this.repository.view.onSetConfigSuccess();
            }
        } else if (this.repository.view != null) {
            // Any other code, such as 0 or 20188, reaches this branch and is reported with the
            // throwable's message.
            this.repository.view.onSetConfigFailed(e.getMessage());
        }
    }

    @Override // rx.Observer
    public void onNext(BaseCmdResponse baseCmdResponse) {
        // The response content is not inspected, so any emission counts as success.
        if (this.repository.view != null) {
            this.repository.view.onSetConfigSuccess();
        }
    }
}
