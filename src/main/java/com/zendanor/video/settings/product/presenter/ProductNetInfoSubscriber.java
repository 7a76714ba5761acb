/*
 * Success callback given to subscribe by ProductInfoPresenter.loadNetInfo; it receives the
 * device's net-info response on the main thread.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.device.service.response.GetNetInfoResponse;

import rx.functions.Action1;

class ProductNetInfoSubscriber implements Action1<GetNetInfoResponse> {
    final ProductInfoPresenter presenter;

    ProductNetInfoSubscriber(ProductInfoPresenter productInfoPresenter) {
        this.presenter = productInfoPresenter;
    }

    @Override
    public void call(GetNetInfoResponse getNetInfoResponse) {
    }
}
