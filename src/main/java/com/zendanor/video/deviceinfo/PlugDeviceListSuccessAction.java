/*
 * Success callback for a plug-device list that hands the result to the owner's
 * handlePlugDeviceInfo, together with the device id fixed at construction.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;

import rx.functions.Action1;

class PlugDeviceListSuccessAction implements Action1<PlugGetDeviceInfoListResult> {
    final PlugDeviceManager owner;
    final String deviceId;

    PlugDeviceListSuccessAction(PlugDeviceManager owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void call(PlugGetDeviceInfoListResult result) {
        owner.handlePlugDeviceInfo(result, deviceId);
    }
}
