/*
 * Error callback given to subscribe by ProductInfoPresenter.loadNetInfo; supplying it means a
 * failed net-info command ends here rather than in RxJava's default error path.
 */
package com.zendanor.video.settings.product.presenter;

import rx.functions.Action1;

class ProductNetErrorSubscriber implements Action1<Throwable> {
    final ProductInfoPresenter presenter;

    ProductNetErrorSubscriber(ProductInfoPresenter productInfoPresenter) {
        this.presenter = productInfoPresenter;
    }

    @Override
    public void call(Throwable th) {
    }
}
