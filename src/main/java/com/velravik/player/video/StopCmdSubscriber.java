/*
 * First step of starting SD record playback: it handles the reply to a stop command and sends the
 * start command through sendStartSdRecordCmd only after the stop succeeds, so the two commands run
 * in order. A failed stop reports START_FAIL, sends the same -40004 broadcast as a failed start,
 * and never sends the start command.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.player.bean.SdRecord;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;

class StopCmdSubscriber extends BasePlayerController.CmdSubscriber<BaseCmdResponse> {
    final VideoController controller;
    final UniqueId key;
    final Device device;
    final SdRecord params;

    StopCmdSubscriber(VideoController controller, UniqueId key, Device device, SdRecord params) {
        this.controller = controller;
        this.key = key;
        this.device = device;
        this.params = params;
    }

    @Override
    public void onError(Throwable e) {
        Log.save("VideoController", "startSdPlayer, send stop cmd error, e=" + LogUtil.codeOf(e));
        controller.listener.onPlayError(key, PlayerState.START_FAIL);
        controller.sendErrorBroadcast("plugin_event_sd_play-" + PluginConfig.productSeries, 4, "-40004");
        // Calling super also writes the base class's error log line.
        super.onError(e);
    }

    @Override
    public void onNext(BaseCmdResponse baseCmdResponse) {
        Log.d("VideoController", "startSdPlayer, send stop cmd success: " + baseCmdResponse.toString());

        controller.sendStartSdRecordCmd(key, device, params);
    }
}
