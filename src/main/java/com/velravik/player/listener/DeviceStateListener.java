/*
 * Callback that receives a device together with its UniqueId when its state changes.
 */
package com.velravik.player.listener;

import com.velravik.player.video.UniqueId;
import com.velravik.sdk.platform.entity.device.Device;

public interface DeviceStateListener {
    void onDeviceStateChanged(UniqueId uniqueId, Device device);
}
