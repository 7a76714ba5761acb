/*
 * Shows the current firmware version from a ROM check result on the main thread, as the success
 * callback of ProductSettingsPresenter.checkRom.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.romcheck.RomCheckResult;

import rx.functions.Action1;

class RomCheckSubscriber implements Action1<RomCheckResult> {
    final ProductSettingsPresenter presenter;

    RomCheckSubscriber(ProductSettingsPresenter productSettingsPresenter) {
        this.presenter = productSettingsPresenter;
    }

    @Override
    public void call(RomCheckResult romCheckResult) {
        // Both the result and its list are null-checked before use; entry 0 is taken because
        // checkRom asks about exactly one device.
        if (romCheckResult != null && romCheckResult.getRomCheckResult() != null) {
            this.presenter.view.showFirmwareVersion(romCheckResult.getRomCheckResult().get(0).deviceRomCurVer);
        }
    }
}
