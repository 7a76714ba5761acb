/*
 * Reports the outcome of one plan save to the presenter's view, hiding the loading indicator on
 * either path and then showing the error message or the success state.
 */
package com.zendanor.video.settings.sd_manage.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class SetPlanSubscriber extends Subscriber<BaseCmdResponse> {

    final RecordPlanPresenterImpl presenter;

    SetPlanSubscriber(RecordPlanPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Nothing is shown when the presenter's view is null.
        if (null != presenter.view) {
            presenter.view.hideLoading();
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse response) {
        if (null != presenter.view) {
            presenter.view.hideLoading();
            presenter.view.showPlanSetSuccess();
        }
    }
}
