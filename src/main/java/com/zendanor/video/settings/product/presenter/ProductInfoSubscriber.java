/*
 * Main-thread subscriber for ProductInfoPresenter.loadDeviceInfo that writes only the serial
 * number to the view, and only while the presenter still holds one.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;

import rx.Subscriber;

class ProductInfoSubscriber extends Subscriber<DeviceBaseInfo> {
    final ProductInfoPresenter presenter;

    ProductInfoSubscriber(ProductInfoPresenter productInfoPresenter) {
        this.presenter = productInfoPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        if (this.presenter.view != null) {
        }
    }

    @Override
    public void onNext(DeviceBaseInfo deviceBaseInfo) {
        if (this.presenter.view != null) {
            this.presenter.view.showSn(deviceBaseInfo.getSn());
        }
    }
}
