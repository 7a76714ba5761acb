/*
 * Error callback for ProductSettingsPresenter.loadNetInfo: any failure of the net-info command is
 * shown to the view as the device being offline.
 */
package com.zendanor.video.settings.product.presenter;

import rx.functions.Action1;

class NetInfoErrorSubscriber implements Action1<Throwable> {
    final ProductSettingsPresenter presenter;

    NetInfoErrorSubscriber(ProductSettingsPresenter productSettingsPresenter) {
        this.presenter = productSettingsPresenter;
    }

    @Override
    public void call(Throwable th) {
        this.presenter.view.onDeviceOffline();
    }
}
