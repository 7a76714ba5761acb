/*
 * Handles the reply to the start command for SD record playback, which is sent only after
 * StopCmdSubscriber's stop succeeds. On success it starts SdRepairHelper for the record's device,
 * channel and start time, reports STARTED and broadcasts code 0; on failure it reports START_FAIL
 * and broadcasts -40004.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.helper.SdRepairHelper;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

class SdRecordCmdSubscriber extends BasePlayerController.CmdSubscriber<BaseCmdResponse> {
    final VideoController controller;
    final Device device;
    final SdRecord params;
    final UniqueId key;

    SdRecordCmdSubscriber(VideoController controller, Device device, SdRecord params, UniqueId key) {
        this.controller = controller;
        this.device = device;
        this.params = params;
        this.key = key;
    }

    @Override
    public void onError(Throwable e) {
        // Overrides the base handler without calling super, so the base log line is not written;
        // the saved log line here takes its place.
        controller.listener.onPlayError(key, PlayerState.START_FAIL);
        Log.save("VideoController", "sendStartSdRecordCmd, send start cmd error, e=" + LogUtil.codeOf(e));
        controller.sendErrorBroadcast("plugin_event_sd_play-" + PluginConfig.productSeries, 4, "-40004");
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        // The 0L is passed unchanged next to the record's start time, and the device info uses the
        // default VIDEO connection way.
        SdRepairHelper.getInstance().start(device.getDeviceId(), params.getChannelNum(), params.getStartTime(), 0L, BasePlayerController.createDeviceInfo(device));
        Log.d("VideoController", "sendStartSdRecordCmd, send start cmd success");
        controller.listener.onPlayError(key, PlayerState.STARTED);
        controller.sendErrorBroadcast("plugin_event_sd_play-" + PluginConfig.productSeries, 0, "0");
    }
}
