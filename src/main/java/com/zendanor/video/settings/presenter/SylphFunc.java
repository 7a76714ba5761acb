/*
 * A BaseFunc for a given product type, created by SettingPresenterImpl.installSylphFunc. Its
 * install passes straight to BaseFunc, which may throw NotSupportFuncException.
 */
package com.zendanor.video.settings.presenter;

import com.velravik.sdk.iotdevice.func.base.BaseFunc;
import com.velravik.sdk.iotdevice.func.base.NotSupportFuncException;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.entity.device.Device;

class SylphFunc extends BaseFunc {
    final SettingPresenterImpl presenter;

    SylphFunc(SettingPresenterImpl presenter, ProductType type) {
        super(type);
        this.presenter = presenter;
    }

    @Override
    public void install(Device device) throws NotSupportFuncException {
        super.install(device);
    }
}
