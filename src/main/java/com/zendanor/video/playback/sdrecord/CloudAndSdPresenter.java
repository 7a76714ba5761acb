/*
 * Connects a playback screen to a CloudSDControlManager. The screen's requests (date, device,
 * record and seek changes) are forwarded to the model, often after a year, month and day are
 * turned into a start-of-day value. The model's results come back through the callback methods,
 * because the presenter registers itself as the model's data listener. Results that reach the view
 * are either posted to the main looper through small runnables or, for the cloud token and
 * free-service requests, delivered by Rx callbacks observed on the main thread. The view fields
 * are package-private because those runnables and callbacks read them directly.
 */
package com.zendanor.video.playback.sdrecord;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.cloud.v5.CloudService;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.response.GetSdcStatusResponse;
import com.velravik.sdk.platform.constant.cloud.CloudState;
import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.marker.ViewMarker;
import com.zendanor.video.cloud.model.CloudInfo;
import com.zendanor.video.data.bean.CloudRecordInfo;
import com.zendanor.video.callback.PlayerCallback;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.player.BasePlayer;
import com.zendanor.video.cloud.control.CloudSDControlManager;
import com.zendanor.video.player.view.PushMessageView;
import com.zendanor.video.playback.view.CloudListView;
import com.zendanor.video.playback.view.PlaybackView;
import com.zendanor.video.playback.view.PushMsgView;
import com.zendanor.video.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudAndSdPresenter implements PushMessageView, PlayerCallback {
    private static final String TAG = "CloudAndSdPresenter";

    /**
     * Package-private so the runnables and Rx callbacks in this package can read them; the
     * constructor is the only place that assigns them.
     */
    CloudListView cloudListView;
    PushMsgView recordView;
    PlaybackView baseView;
    /**
     * Assigned in the constructor, so every forwarding method calls it without a null check.
     */
    BasePlayer model;

    /**
     * viewMarker may implement any subset of the three view interfaces. Each view field stays
     * null unless it does, which is why most callbacks check for null before use.
     */
    public CloudAndSdPresenter(ViewMarker viewMarker, DeviceType2 deviceType) {
        if (viewMarker instanceof PlaybackView) {
            baseView = (PlaybackView) viewMarker;
        }
        if (viewMarker instanceof CloudListView) {
            cloudListView = (CloudListView) viewMarker;
        }
        if (viewMarker instanceof PushMsgView) {
            recordView = (PushMsgView) viewMarker;
        }
        // The model is built for the given device type, and setDataListener(this) registers the
        // presenter as the receiver of the model's data callbacks.
        model = new CloudSDControlManager(deviceType);
        model.setDataListener(this);
    }

    @Override
    public void onDeviceSelected(int year, int month, int day) {
        // onDurationChanged receives the start of the selected day, not the raw year, month and
        // day.
        long startOfDay = DateUtil.getStartOfDay(year, month, day);
        model.onDurationChanged(startOfDay);
    }

    @Override
    public void showDevices(List<Device> deviceList) {
        model.onDevicesChanged(deviceList);
    }

    @Override
    public void setData(String s) {
        model.setDeviceId(s);
    }

    @Override
    public void showEmpty() {
        model.onSnapshot();
    }

    @Override
    public void refresh() {
        model.onReset();
    }

    @Override
    public void onRecordSelected(long start, int duration) {
        // Reuses the onVideoFrame call of onRecordFetched with fixed values: duration fills the
        // showRecordSize slot, the interval is 1, the bounded size is 0 and loading is not
        // cancelled. For example, start=t and duration=30 become onVideoFrame(t, 30, 1, 0, false).
        model.onVideoFrame(start, duration, 1, 0L, false);
    }

    @Override
    public void onRecordFetched(int year, int month, int day, int showRecordSize, int recordDayIntervalTime, long boundedRecordSize, boolean IsCancelLoading) {
        long start = DateUtil.getStartOfDay(year, month, day);
        // The date becomes a start-of-day value; the other arguments reach onVideoFrame in the
        // order received.
        model.onVideoFrame(start, showRecordSize, recordDayIntervalTime, boundedRecordSize, IsCancelLoading);
    }

    @Override
    public void onRecordDeleted(long start, int duration) {
        model.onProgressChanged(start, duration);
    }

    @Override
    public void onSeekTime(long seekTime) {
        model.onTimestamp(seekTime);
    }


    @Override
    public void onDateSelected(int year, int month, int day) {
        long currentSelectedTime = DateUtil.getStartOfDay(year, month, day);

        // Only the view moves here. The model is not told about the date, and nothing happens if
        // baseView is null.
        if (baseView != null)
            baseView.seekToTime(currentSelectedTime);
    }

    @Override
    public void onPlayRecord(long start, int recordIndex, boolean bToSd, String sUri, int type) {
        // The first argument to onRecordStateChanged is always false here; the other values pass
        // through unchanged.
        model.onRecordStateChanged(false, start, recordIndex, bToSd, sUri, type);
    }

    @Override
    public void onRecordList(@Nullable ArrayList<CloudRecordInfo> records) {
        if (null != records) {

            // Sorting uses CloudRecordInfo's natural order and changes the caller's list in place
            // before the post, so the view sees it sorted. A null list skips sorting and is still
            // posted.
            Collections.sort(records);
        }
        // showTimeAxis runs on the main looper via CloudListRunnable, whatever thread delivered
        // the records.
        new Handler(Looper.getMainLooper()).post(new CloudListRunnable(this, records));
    }

    /**
     * The success and error callbacks of this request both have empty bodies, so neither outcome
     * reaches the view.
     */
    @Override
    public void onPageChanged(int freeService) {
        // No subscribeOn is set here, unlike the token requests below. The result is only observed
        // on AndroidSchedulers.mainThread().
        Velravik.get().getCloudService()
                .setFreeService(1006, freeService)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetFreeServiceCallback(this), new SetFreeServiceErrorCallback(this));
    }

    @Override
    public void onCloudItems(List<CloudInfo> cloudInfoList) {
        // cloudListView is non-null only when the view implements CloudListView, so it is
        // checked here.
        if (cloudListView != null)
            cloudListView.showCloudInfos(cloudInfoList);
    }

    @Override
    public void onRecordPlayEnd(long start, int seekMode) {
        // Shares onSeekWithMode with onTimeRangeSelected, which passes a start-of-day value
        // instead of a record start.
        model.onSeekWithMode(start, seekMode);
    }

    @Override
    public void onPushMessage(PushMsg pushMsg, int position) {
        model.onPushMessage(pushMsg, position);
    }

    @Override
    public void onCmdResponse(final BaseCmdResponse cmdResponse) {
        // The response is handed to BaseCmdResponseRunnable, which checks baseView when it runs on
        // the main looper.
        new Handler(Looper.getMainLooper()).post(new BaseCmdResponseRunnable(this, cmdResponse));
    }

    @Override
    public void onSdcStatus(GetSdcStatusResponse getSdcStatusResponse) {
        new Handler(Looper.getMainLooper()).post(new SdcStatusRunnable(this, getSdcStatusResponse));
    }


    @Override
    @Deprecated
    public void onRecords(List<CloudRecordInfo> playbackRecord) {
        //do nothing
    }

    @Override
    public void onCloudItem(CloudInfo cloudInfo) {
        LogUtil.e("cloudinfo", "getCloudState  Throwable  onCloudStateCallback");
        if (baseView != null) {
            LogUtil.e("cloudinfo", "getCloudState  Throwable  iCloudAndSdView != null");
            baseView.load2(cloudInfo);
        }
    }

    @Override
    public void onCloudState(CloudState cloudState) {

    }

    @Override
    public void onTimeRangeSelected(int year, int month, int day, int mode) {
        model.onSeekWithMode(DateUtil.getStartOfDay(year, month, day), mode);
    }

    @Override
    public void onPlayTime(long seekTime) {
        model.onSeek(seekTime);
    }

    @Override
    public void onRecordProgress(long start, int duration) {
        model.onFrameInfo(start, duration);
    }

    @Override
    public void showPushMessages(List<PushMsg> pushList) {
        // Requests tokens for every message in pushList at once, on the io scheduler.
        // WarnRecordListCallback keeps the same list so it can write each token's lengths back
        // into the matching message before showing the list.
        com.garviza.foundation.logger.Log.save(TAG, "getWarnRecordList list");
        Velravik.get().getCloudService()
                .getMsgSecurityTokens(1005, pushList, true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WarnRecordListCallback(this, pushList), new CloudAndSdErrorCallback(this, pushList));
    }

    @Override
    public void bindListener(DeviceType2 type) {
        model.onConfigChanged(type);
    }

    @Override
    public void appendPushMessages(List<PushMsg> pushMsgList) {
        model.onPushMessages(pushMsgList);
    }

    @Override
    public void showMessage(String s) {
        // Uses CloudService.getInstance() rather than Velravik.get().getCloudService(). The result
        // reaches showPlaybackTime, and errors are dropped.
        CloudService.getInstance()
                .getFreeServiceState(1003, s)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FreeServiceStateCallback(this), new FreeServiceStateErrorCallback(this));
    }

    @Override
    public void onWarnMessage(String s, PushMsg pushMsg, long startTime) {
        // A null message is logged and the method returns before any request, so no callback runs
        // and the view is left as it was.
        if (pushMsg != null)
            com.garviza.foundation.logger.Log.save(TAG, "getWarnRecordList[SPL], ts=" + pushMsg.getCreateTime());
        else {
            com.garviza.foundation.logger.Log.save(TAG, "getWarnRecordList[SPL], null push message");
            return;
        }
        // Requests a token for this one message, keyed by the device id and the message's create
        // time, and passes startTime and the message's record length; the callback shows only this
        // message.
        Velravik.get().getCloudService()
                .getMsgSecurityTokens(1005, s, pushMsg.getCreateTime(), 2, startTime, pushMsg.getRecordTimeLen(), true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WarnRecordSplCallback(this, pushMsg, startTime), new WarnRecordSplErrorCallback(this));
    }

    @Override
    public void onWarnMessageWithFlag(String deviceId, PushMsg pushMsg, long startTime, boolean isLocalPlayer) {
        if (pushMsg != null)
            com.garviza.foundation.logger.Log.save(TAG, "getWarnRecordList[SPOB], ts=" + pushMsg.getCreateTime());
        else {
            com.garviza.foundation.logger.Log.save(TAG, "getWarnRecordList[SPOB], null push message");
            return;
        }

        // Same request as onWarnMessage plus isLocalPlayer, but subscribed on Schedulers.newThread() instead
        // of Schedulers.io().
        Velravik.get().getCloudService()
                .getMsgSecurityTokens(1005, deviceId, pushMsg.getCreateTime(), 2, startTime, pushMsg.getRecordTimeLen(), true, isLocalPlayer)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new WarnRecordSpobCallback(this, pushMsg, startTime), new WarnRecordSpobErrorCallback(this));
    }

    @Override
    public void onPlayback(boolean b, int customId, com.velravik.player.bean.CloudRecordItem cloudRecordItem) {
        // b is not used. Only the item and customId reach the view.
        if (baseView != null)
            baseView.showStream(cloudRecordItem, customId);
    }

    @Override
    public void onRecordRangeChanged(long start, long end, int prefetchSec) {
        model.onPlaybackRange(start, end, prefetchSec);
    }

    @Override
    public void onTimestampChanged(long timeStamp) {
        model.onTimeUpdate(timeStamp);
    }

    @Override
    public void onPlayerState(com.velravik.player.bean.SdRecordDevice localPlayerStatusOld) {
        // Player state updates are posted to the main looper, where PlayerStateRunnable shows them
        // if baseView is set.
        new Handler(Looper.getMainLooper()).post(new PlayerStateRunnable(this, localPlayerStatusOld));
    }
}
