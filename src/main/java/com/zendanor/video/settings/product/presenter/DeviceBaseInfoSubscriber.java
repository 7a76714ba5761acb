/*
 * Receives one device's base info for ProductSettingsPresenter.loadDeviceInfo on the main thread
 * and fills the view's producer, product type and serial fields. On failure, including the
 * mapper's empty-result error, it shows the product-type error instead.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceBaseInfo;

import rx.Subscriber;

class DeviceBaseInfoSubscriber extends Subscriber<DeviceBaseInfo> {
    final ProductSettingsPresenter presenter;

    DeviceBaseInfoSubscriber(ProductSettingsPresenter productSettingsPresenter) {
        this.presenter = productSettingsPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        // Nothing is shown while the presenter holds no view.
        if (this.presenter.view != null) {
            this.presenter.view.showProductTypeError();
        }
    }

    @Override
    public void onNext(DeviceBaseInfo deviceBaseInfo) {
        if (this.presenter.view != null) {
            this.presenter.view.showProducer(deviceBaseInfo.getFactoryName());
            this.presenter.view.showProductType(deviceBaseInfo.getProductMode());
            this.presenter.view.showSn(deviceBaseInfo.getSn());
        }
    }
}
