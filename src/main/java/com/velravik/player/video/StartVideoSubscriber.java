/*
 * Handles the first live-video start command for one device. A value means success: it logs,
 * reports a successful watch event, broadcasts status 0, and arms a frame timeout whose listener
 * wraps this subscriber. Completion reports watch info for the device. An error logs and saves
 * device logs, reports failed watch and push-url events with an error code, and broadcasts that
 * code; it tears playback down only if the first channel is still marked as playing live video.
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

class StartVideoSubscriber extends Subscriber {
    final VideoController controller;

    final Device device;

    final long startTime;

    final UniqueId listener;

    final VideoPlayer playerCallback;

    final VideoController.VideoQuality retryCallback;

    StartVideoSubscriber(VideoController controller, Device device, long startTime, UniqueId listener, VideoPlayer playerCallback, VideoController.VideoQuality retryCallback) {
        this.controller = controller;
        this.device = device;
        this.startTime = startTime;
        this.listener = listener;
        this.playerCallback = playerCallback;
        this.retryCallback = retryCallback;
    }

    @Override
    public void onCompleted() {
        Log.e("VideoController", "startDanaIPCPlayer onCompleted: ");
        // Rx delivers onCompleted only on success, never after onError, so watch info is reported
        // only for successful starts.
        controller.reportWatchInfo(device.getDeviceId());
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("VideoController", "startDanaIPCPlayer onError, code=" + LogUtil.codeOf(throwable), throwable);
        controller.logger.addDeviceLog("開啓視頻命令失敗");
        controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController : VideoController startDanaIPCPlayer   startVideo  onError  deviceId" + "\n");
        controller.logger.addDeviceLog("$$$$$$" + "\n");
        String userInfo = controller.logger.saveLogsIfAny(controller.context, null);
        long endTime = System.currentTimeMillis();
        // -10001 is the code for any throwable that is not a BaseCmdResponse; command responses
        // give their own code.
        int errorCode = -10001;
        if (throwable instanceof BaseCmdResponse) {
            errorCode = ((BaseCmdResponse) throwable).getCode();
        } else {
            errorCode = -10001;
        }
        controller.logger.reportVideoEvent(startTime, device.getDeviceId(), device.getUserId(), endTime,
                PeckerType.EVENT_TYPE_EVENT, PeckerCategory.EVENT_TYPE_VIDEO, PeckerAction.EVENT_TYPE_WATCH,
                ActionType.EVENT_TYPE_LIVE_VIDEO, 2, "startVideo", null, errorCode, "开启视频命令失败", null, null, "");

        // Unlike the retry path, the broadcast carries the actual error code as its third value.
        controller.sendErrorBroadcast("plugin_event_play-" + PluginConfig.productSeries, 1, String.valueOf(errorCode));
        controller.logger.requestPushUrlEvent(startTime, endTime, device.getDeviceId(), device.getUserId(), errorCode, userInfo, "失败", "");

        Log.d("connection", "connection callback:  ;connStatus = Throwable" + throwable.getMessage());
        // Teardown runs only while the channel is still marked, so a session stopped elsewhere is
        // not released twice.
        if (StateMonitor.getInstance().isPlayingLiveVideo(device.getDeviceId(), VideoController.CHANNEL_ONE)) {
            // START_FAIL then IDLE tells the listener the start failed and the player is back at
            // rest, before state and resources are cleared.
            controller.listener.notifyVideoState(listener, PlayerState.START_FAIL);
            controller.listener.notifyVideoState(listener, PlayerState.IDLE);
            StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_VIDEO, device.getDeviceId(), VideoController.CHANNEL_ONE);
            Log.d("connection", "connection callback:  ;connStatus = startVideo erro");
            playerCallback.releaseAll(true);
            // Removing the frame listener after release keeps later frames from reaching a
            // released player.
            DevicePlayHelper.getInstance().removeFrameListener(Category.LIVE_VIDEO, device.getDeviceId(), playerCallback);
        }
    }

    @Override
    public void onNext(Object o) {
        controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController : VideoController startDanaIPCPlayer   startVideo  onNext" + "\n");
        controller.logger.addDeviceLog("######" + "\n");

        Log.save("VideoController", "startDanaIPCPlayer, command success");
        Log.d("dev-open-speed", "VideoController: startDanaIPCPlayer success time = " + System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        controller.logger.reportVideoEvent(startTime, device.getDeviceId(), device.getUserId(), endTime,
                PeckerType.EVENT_TYPE_EVENT, PeckerCategory.EVENT_TYPE_VIDEO, PeckerAction.EVENT_TYPE_WATCH,
                ActionType.EVENT_TYPE_LIVE_VIDEO, 1, "startVideo", null, 0, "开启视频命令成功", null, null, "");

        // Status 0 with "0" marks success on the same broadcast channel that failures use.
        controller.sendErrorBroadcast("plugin_event_play-" + PluginConfig.productSeries, 0, "0");

        // The listener must be set before the timeout is enabled so a timeout always has a retry
        // listener to call.
        playerCallback.setTimeOutListener(new FrameTimeoutRetryListener(this));
        playerCallback.enableTimeOut();
    }


}
