/*
 * Frame-timeout handler that reports TIME_OUT for the key when frames stop arriving, then sends
 * the same SD-play broadcast event the SD record subscribers use, tagged with the product series
 * and code -40005.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.velravik.player.listener.PlayerState;
import com.velravik.video.sdk.callback.OnFrameTimeOutListener;

class FrameTimeoutListener implements OnFrameTimeOutListener {
    final VideoController controller;
    final UniqueId key;

    FrameTimeoutListener(VideoController controller, UniqueId key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public void onFrameTimeOut() {
        controller.listener.onPlayError(key, PlayerState.TIME_OUT);
        controller.sendErrorBroadcast("plugin_event_sd_play-" + PluginConfig.productSeries, 5, "-40005");
    }
}
