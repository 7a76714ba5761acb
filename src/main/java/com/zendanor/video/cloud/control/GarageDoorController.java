/*
 * Player that sends a garage door control command whenever the quality changes, using the device
 * looked up from the cache when the id is set.
 */
package com.zendanor.video.cloud.control;

import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.zendanor.video.player.BasePlayer;

public class GarageDoorController extends BasePlayer {

    @Override
    public void setDeviceId(String deviceId) {
        super.setDeviceId(deviceId);
        this.device = DeviceCache.getInstance().getDevice(deviceId);
    }

    @Override
    public void onPlayerStatus(PlayerState state) {
    }

    @Override
    public void onQualityChanged(int quality) {
        super.onQualityChanged(quality);
        // this.device is assigned only in setDeviceId, so that call must come first.
        Velravik.get().getIotDeviceService().getGarageDoorFunc(this.device).controlGarageDoor(1, new GarageDoorResultHandler(this));
    }
}
