/*
 * Error callback for ProductSettingsPresenter.checkRom: on the main thread, it tells the view that
 * the firmware version could not be fetched.
 */
package com.zendanor.video.settings.product.presenter;

import rx.functions.Action1;

class RomCheckErrorSubscriber implements Action1<Throwable> {
    final ProductSettingsPresenter presenter;

    RomCheckErrorSubscriber(ProductSettingsPresenter productSettingsPresenter) {
        this.presenter = productSettingsPresenter;
    }

    @Override
    public void call(Throwable th) {
        this.presenter.view.showFirmwareError();
    }
}
