/*
 * Final failure path of the frame-timeout retry, run on the main thread once the restarted
 * start-video chain errors. It writes the failure to the device log and the saved log, saves any
 * pending logs, then sends a watch event, a timeout broadcast with the elapsed time and a push-url
 * event, all with code -30001. If the device is still marked as playing live video on channel one,
 * it also tells the listener about the failure and tears down the player callback.
 */
package com.velravik.player.video;

import com.garviza.config.PluginConfig;
import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.enums.ActionType;
import com.velravik.libanalytics.http.enums.PeckerAction;
import com.velravik.libanalytics.http.enums.PeckerCategory;
import com.velravik.libanalytics.http.enums.PeckerType;
import com.velravik.player.listener.PlayerState;
import com.velravik.sdk.device.helper.StateMonitor;
import com.velravik.sdk.utils.LogUtil;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import app.DeviceLogReportCache;
import rx.functions.Action1;

class RetryFailureAction implements Action1<Throwable> {
    final FrameTimeoutRetryListener owner;

    RetryFailureAction(FrameTimeoutRetryListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {

        owner.owner.controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController" +
                " : VideoController" + " startDanaIPCPlayer" +
                "   startVideo" + "開啟視頻成功但是沒有數據過來，进行重试，重试都失败，上报超时" + "  deviceId:  " + owner.owner.device.getDeviceId() + "\n");
        owner.owner.controller.logger.addDeviceLog(DeviceLogReportCache.currentTimeString() + " : VideoController" + " : VideoController" +
                " startDanaIPCPlayer   startVideo" + "  onTimeout  Throwable" + "  deviceId:  " +
                owner.owner.device.getDeviceId() + "\n");
        owner.owner.controller.logger.addDeviceLog("%%%%%%" + "\n");

        Log.save("VideoController", "startDanaIPCPlayer, frame timeout, retry failed, e=" + LogUtil.codeOf(throwable));
        // The URL returned for the saved logs is passed to requestPushUrlEvent below, so the save
        // has to come first.
        String url = owner.owner.controller.logger.saveLogsIfAny(owner.owner.controller.context, null);
        // One end time is shared by all three reports so they agree; for example startTime 1,000
        // and end 9,000 give an elapsed 8,000 in the timeout broadcast.
        long end = System.currentTimeMillis();
        owner.owner.controller.logger.reportVideoEvent(owner.owner.startTime, owner.owner.device.getDeviceId(), owner.owner.device.getUserId(), end,
                PeckerType.EVENT_TYPE_EVENT, PeckerCategory.EVENT_TYPE_VIDEO, PeckerAction.EVENT_TYPE_WATCH,
                ActionType.EVENT_TYPE_LIVE_VIDEO, 2, "startVideo", null, -30001,
                "开启视频命令超时的事件", null, null, "");
        owner.owner.controller.sendTimeoutBroadcast("plugin_event_play-" + PluginConfig.productSeries, 3, "-30001", end - owner.owner.startTime);
        owner.owner.controller.logger.requestPushUrlEvent(owner.owner.startTime, end, owner.owner.device.getDeviceId(), owner.owner.device.getUserId(), -30001, url, "超时", "");
        if (StateMonitor.getInstance().isPlayingLiveVideo(owner.owner.device.getDeviceId(), VideoController.CHANNEL_ONE)) {//判断是否还在播放并没有关闭
            // START_FAIL is sent before IDLE so the listener sees the failure before the reset;
            // both use the start subscriber's listener field as the key.
            owner.owner.controller.listener.onPlayError(owner.owner.listener, PlayerState.START_FAIL);
            owner.owner.controller.listener.onPlayError(owner.owner.listener, PlayerState.IDLE);
            // Unwatching before releasing clears the live-video mark for this device and channel
            // before the frame listener is removed.
            StateMonitor.getInstance().unwatch(StateMonitor.Type.LIVE_VIDEO, owner.owner.device.getDeviceId(), VideoController.CHANNEL_ONE);

            Log.d("connection","connection callback: "+" ;connStatus = startVideo erro");
            // The player callback is released and removed from the live video frames of this
            // device.
            owner.owner.playerCallback.releaseAll(true);
            DevicePlayHelper.getInstance().removeFrameListener(Category.LIVE_VIDEO, owner.owner.device.getDeviceId(), owner.owner.playerCallback);
        }
    }
}
