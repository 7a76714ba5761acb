/*
 * Receives the single reply to a reboot command, hides the loading indicator shown by
 * rebootDevice, and reports success or the error's message.
 */
package com.zendanor.video.settings.configure.init.maintenance;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.Subscriber;

class RebootSubscriber extends Subscriber<BaseCmdResponse> {

    final DeviceMaintenancePresenter presenter;

    RebootSubscriber(DeviceMaintenancePresenter host) {
        this.presenter = host;
    }

    @Override
    public void onCompleted() {

    }


    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.dismissLoading();
            // The raw error message goes straight to the view, with no code mapping, and it is
            // null when the error carries none.
            presenter.view.showError(e.getMessage());
        }
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        if (presenter.view != null) {
            presenter.view.dismissLoading();
            presenter.view.showRestartSuccess();
        }
    }

}
