/*
 * Receives the single reply to a reset command, hides the loading indicator shown by resetDevice,
 * and reports success or the error's message text.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class ResetSubscriber extends Subscriber<BaseCmdResponse> {
    final DeviceMaintenancePresenter presenter;

    ResetSubscriber(DeviceMaintenancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.dismissLoading();
            // Unlike the format path, no code mapping happens: the raw message is displayed,
            // including a null one.
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        if (presenter.view != null) {
            presenter.view.dismissLoading();
            presenter.view.showResetSuccess();
        }
    }
}
