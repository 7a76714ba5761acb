/*
 * Once ProductSettingsPresenter's cache lookup emits the Device, shows the device id and the owner
 * alias that DeviceHelper derives from it; errors and completion change nothing.
 */
package com.zendanor.video.settings.product.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.device.DeviceHelper;

import rx.Subscriber;

class DeviceOwnerSubscriber extends Subscriber<Device> {
    /**
     * Kept from the presenter call, so the id shown is the one requested rather than one read from
     * the Device.
     */
    final String deviceId;
    final ProductSettingsPresenter presenter;

    DeviceOwnerSubscriber(ProductSettingsPresenter productSettingsPresenter, String deviceId) {
        this.presenter = productSettingsPresenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(Device device) {
        if (this.presenter.view != null) {
            this.presenter.view.showDeviceId(this.deviceId);
            this.presenter.view.showMessage(DeviceHelper.getDeviceOwnerAlias(device));
        }
    }
}
