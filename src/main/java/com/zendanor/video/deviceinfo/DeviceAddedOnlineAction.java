/*
 * Forwards each device-added online state to the owner's handleDeviceAddedState, so all handling
 * lives in the owner and this class only adapts the call to Action1.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.platform.entity.deviceinfo.DeviceAddedOnlineInfoV4;

import rx.functions.Action1;

class DeviceAddedOnlineAction implements Action1<DeviceAddedOnlineInfoV4> {
    final PlugDeviceManager owner;

    DeviceAddedOnlineAction(PlugDeviceManager owner) { this.owner = owner; }

    @Override
    public void call(DeviceAddedOnlineInfoV4 deviceAddedOnlineInfoV4) {
        owner.handleDeviceAddedState(deviceAddedOnlineInfoV4);
    }
}
