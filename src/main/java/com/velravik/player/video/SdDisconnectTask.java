/*
 * Tears down SD-card playback on the main thread after a connection change. It broadcasts an
 * error, releases the player and the SDCARD_VIDEO data path, and ends SD_RECORD monitoring and the
 * connection dispatcher registration. It records the disconnect time, stops SdRepairHelper for the
 * device, and finally reports DIS_CONNECTED.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.velravik.sdk.device.helper.SdRepairHelper;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;
import com.velravik.player.listener.PlayerState;

class SdDisconnectTask implements Runnable {
    final SdConnectionStatusListener owner;

    SdDisconnectTask(SdConnectionStatusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.sendErrorBroadcast("plugin_event_play-" + PluginConfig.productSeries, 1, "1");
        owner.callback.releaseAll(true);
        DevicePlayHelper.getInstance().release(Category.SDCARD_VIDEO, owner.device.getDeviceId());
        StateMonitor.getInstance()
                .unwatch(StateMonitor.Type.SD_RECORD, (String) owner.channel.getUniqueId(), VideoController.CHANNEL_ONE);
        owner.controller.getConnectionDispatcher().unregister(owner.device.getDeviceId());
        SdRepairHelper.getInstance().setSdCardDisConnectPlayingTime(System.currentTimeMillis());
        SdRepairHelper.getInstance().stop(owner.device.getDeviceId(), 1);
        owner.callback.setTimeOutListener(null);
        // DIS_CONNECTED is reported last, after the timeout listener is cleared, so listeners see
        // it only once teardown is done.
        owner.controller.listener.updateVideoState(owner.channel, PlayerState.DIS_CONNECTED);
    }
}
