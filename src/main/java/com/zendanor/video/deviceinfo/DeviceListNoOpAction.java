/*
 * Callback for a device list that ignores the list it receives; subscribing with it only consumes
 * the emission.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

import rx.functions.Action1;

class DeviceListNoOpAction implements Action1<List<Device>> {
    final PlugDeviceManager owner;

    DeviceListNoOpAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(List<Device> devices) { }
}
