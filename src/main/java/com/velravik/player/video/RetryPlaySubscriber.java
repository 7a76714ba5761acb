/*
 * Handles the result of a retried live-video start for one device. A successful command only logs
 * and turns off the player's frame timeout, which StartVideoSubscriber arms. A failure writes and
 * saves device log lines, reports a failed watch event and push-url event with an error code, and
 * broadcasts a failure. It then tears playback down only if the device's first channel is still
 * marked as playing live video.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.enums.ActionType;
import com.velravik.libanalytics.http.enums.PeckerAction;
import com.velravik.libanalytics.http.enums.PeckerCategory;
import com.velravik.libanalytics.http.enums.PeckerType;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;
import com.velravik.player.listener.PlayerState;
import app.DeviceLogReportCache;
import app.player.VideoPlayer;
import rx.Subscriber;

class RetryPlaySubscriber extends Subscriber {

    final VideoController controller;

    final long startTime;

    final Device device;

    final UniqueId listener;

    final VideoPlayer playerCallback;

    RetryPlaySubscriber(VideoController controller, long startTime, Device device, UniqueId listener, VideoPlayer playerCallback) {
        this.controller = controller;
        this.startTime = startTime;
        this.device = device;
        this.listener = listener;
        this.playerCallback = playerCallback;
    }

    @Override
    public void onCompleted() {
        Log.save("VideoController", "retryToPlay, onCompleted");
    }

    @Override
    public void onError(Throwable throwable) {
        Log.save("VideoController", "retryToPlay, failed, e=" + LogUtil.codeOf(throwable));
        controller.logger.addDeviceLog("连接断开重试开启视频失败");
        controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController : VideoController startDanaIPCPlayer   startVideo   retryToPlay  onError" + "\n");
        controller.logger.addDeviceLog("$$$$$$" + "\n");
        // The saved log summary is passed as user info to the push-url event below.
        String userInfo = controller.logger.saveLogsIfAny(controller.context, null);
        long endTime = System.currentTimeMillis();
        int errorCode;
        // Command responses give their protocol code; any other throwable gives its hashCode,
        // which varies per object and is not a protocol code.
        if (throwable instanceof BaseCmdResponse) {
            errorCode = ((BaseCmdResponse) throwable).getCode();
        } else {
            errorCode = throwable.hashCode();
        }
        controller.logger.reportVideoEvent(startTime, device.getDeviceId(), device.getUserId(), endTime,
                PeckerType.EVENT_TYPE_EVENT, PeckerCategory.EVENT_TYPE_VIDEO, PeckerAction.EVENT_TYPE_WATCH,
                ActionType.EVENT_TYPE_LIVE_VIDEO, 2, "startVideo", null, errorCode, "开启视频命令失败", null, null, "");
        // The broadcast always carries status 1 and "1" here, whatever errorCode was computed.
        controller.sendErrorBroadcast("plugin_event_play-" + PluginConfig.productSeries, 1, "1");
        controller.logger.requestPushUrlEvent(startTime, endTime, device.getDeviceId(), device.getUserId(), errorCode, userInfo, "失败", "");

        // Skipping teardown when the channel is no longer marked as playing avoids a second
        // notify, release and unwatch for a session already stopped.
        if (StateMonitor.getInstance().isPlayingLiveVideo(device.getDeviceId(), VideoController.CHANNEL_ONE)) {
            controller.listener.notifyVideoState(listener, PlayerState.DIS_CONNECTED);
            StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), VideoController.CHANNEL_ONE);
            playerCallback.releaseAll(true);

            // Removing the frame listener last stops frames reaching a player that has already
            // been released.
            DevicePlayHelper.getInstance().removeFrameListener(Category.LIVE_VIDEO, device.getDeviceId(), playerCallback);
        }
    }

    @Override
    public void onNext(Object o) {
        Log.save("VideoController", "retryToPlay, command success");
        playerCallback.disableTimeOut();
    }
}
