/*
 * Error callback given to subscribe by ProductInfoPresenter.checkRom, so a failed ROM check ends
 * here instead of in RxJava's default error path.
 */
package com.zendanor.video.settings.product.presenter;

import rx.functions.Action1;

class ProductRomErrorSubscriber implements Action1<Throwable> {
    final ProductInfoPresenter presenter;

    ProductRomErrorSubscriber(ProductInfoPresenter productInfoPresenter) {
        this.presenter = productInfoPresenter;
    }

    @Override
    public void call(Throwable th) {
    }
}
