/*
 * Handles the result of adding an infrared sub-device to a hub. It maps the product type to a
 * plugin product id and logs the request. It then asks InfraredController to register the IR
 * controller and to save the device's custom data, both under the sub-device id that only arrives
 * with the result. Everything else is captured by the constructor before the add request
 * completes.
 */
package com.velravik.video.player.infrared;

import com.garviza.video.plugin.huawei.ir.HuaweiIRType;
import com.velravik.sdk.platform.constant.device.ProductType;
import com.velravik.sdk.platform.constant.iotdevice.PropertyType;
import com.velravik.sdk.platform.result.iotdevice.InfraredHubAddDeviceResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class AddInfraredDeviceAction implements Action1<InfraredHubAddDeviceResult> {
    final InfraredController presenter;
    final ProductType productType;
    final String deviceName;
    final String data;
    final String extra;
    final int index;

    AddInfraredDeviceAction(InfraredController presenter, ProductType productType, String deviceName, String data, String extra, int index) {
        this.presenter = presenter;
        this.productType = productType;
        this.deviceName = deviceName;
        this.data = data;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public void call(InfraredHubAddDeviceResult infraredHubAddDeviceResult) {
        // devProdId stays null for any product type other than the four checked below, and that
        // null is then logged and passed on to addIRController unchanged.
        String devProdId = null;
        if (productType == ProductType.INFRARED_ARICONDITION) {
            devProdId = HuaweiIRType.AIR_CONDITION.getValue();
        } else if (productType == ProductType.INFRARED_TV) {
            devProdId = HuaweiIRType.TV.getValue();
        } else if (productType == ProductType.INFRARED_STB) {
            devProdId = HuaweiIRType.STB.getValue();
        } else if (productType == ProductType.INFRARED_NETBOX) {
            devProdId = HuaweiIRType.NET_BOX.getValue();
        }
        // This is the success path, yet it logs at error level under the SmarthomeManager2 tag,
        // with the sub-device id taken from the result.
        LogUtil.e("SmarthomeManager2", "addIRController :  devSn: " + infraredHubAddDeviceResult.getSubDeviceId() +
                " devProdId : " + devProdId + " devName : " + deviceName + " data : " + data);
        // extra is the first argument here. index goes only to setDeviceCustomData below, and
        // both calls use the same sub-device id.
        presenter.addIRController(extra, infraredHubAddDeviceResult.getSubDeviceId(), devProdId, deviceName, data);
        //保存设备自定义信息 把差异性键值对信息都存到自定义属性里
        presenter.setDeviceCustomData(index, infraredHubAddDeviceResult.getSubDeviceId(), PropertyType.EXTEND_DATA, data);
    }
}
