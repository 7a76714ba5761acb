/*
 * Success callback for ProductInfoPresenter.checkRom; it receives the ROM check result on the main
 * thread and reads its result list only when the result is non-null.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.romcheck.RomCheckResult;

import rx.functions.Action1;

class ProductRomCheckSubscriber implements Action1<RomCheckResult> {
    final ProductInfoPresenter presenter;

    ProductRomCheckSubscriber(ProductInfoPresenter productInfoPresenter) {
        this.presenter = productInfoPresenter;
    }

    @Override
    public void call(RomCheckResult romCheckResult) {
        if (romCheckResult != null) {
            romCheckResult.getRomCheckResult();
        }
    }
}
