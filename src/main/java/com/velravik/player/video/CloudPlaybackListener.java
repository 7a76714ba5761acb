/*
 * Ends CLOUD_RECORD monitoring when a cloud record playback finishes or fails, then pushes END or
 * OTHER_ERROR for its channel to the VideoController's listener.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.cloud.callback.OnCloudRecordPlaybackStateListener;
import com.velravik.sdk.device.helper.StateMonitor;

class CloudPlaybackListener implements OnCloudRecordPlaybackStateListener {
    final VideoController controller;
    final UniqueId channel;

    CloudPlaybackListener(VideoController controller,UniqueId channel) {
        this.controller = controller;
        this.channel=channel;
    }

    @Override
    public void onPlaybackEnd() {
        Log.d("abc-cloud", "startCloudPlayer onPlaybackEnd");
        // The channel's unique id is cast to String to build the monitor key, so any other id type
        // throws ClassCastException.
        StateMonitor.getInstance()
                .unwatch(StateMonitor.Type.CLOUD_RECORD, (String) channel.getUniqueId(), VideoController.CHANNEL_ONE);
        controller.listener.updateVideoState(channel, PlayerState.END);
    }

    @Override
    public void onPlaybackError() {
        Log.save("VideoController", "startCloudPlayer, cb play error");
        StateMonitor.getInstance()
                .unwatch(StateMonitor.Type.CLOUD_RECORD, (String) channel.getUniqueId(), VideoController.CHANNEL_ONE);
        controller.listener.updateVideoState(channel, PlayerState.OTHER_ERROR);
        // Only the error path sends a broadcast; the event name is suffixed with the configured
        // product series. A normal end sends none.
        controller.sendErrorBroadcast("plugin_event_cloud_play-" + PluginConfig.productSeries, 2, "-40000");
    }
}
