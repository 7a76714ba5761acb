/*
 * Fetches one key frame from a device's recorded video at a given channel and timestamp. run()
 * executes on the manager's SnapThread: it makes this task the manager's current one so key frames
 * reach onRecieve, starts a ten-second timeout, sends the play-record request, then blocks on a
 * one-count latch. The first key frame goes to the SnapCallback and triggers a stop request. The
 * latch is released by a stop callback, by a play failure or by TimeoutTask. run() then marks the
 * task finished and detaches it from the manager.
 */
package com.zendanor.video.snap.download;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.callback.data.OnVideoDataCallback;
import com.velravik.sdk.device.constant.ConnectWay;
import com.velravik.sdk.device.constant.MsgType;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public class DeviceSnapDownloadTask implements Runnable, OnVideoDataCallback {
    private static final String TAG = "DeviceSnapDownloadTask";
    /**
     * One timer thread serves the timeouts of all tasks. Its timer tasks are not cancelled when a
     * task ends, so TimeoutTask checks finished instead.
     */
    private static Timer timeoutTimer = new Timer();

    private DeviceSnapManager manager;
    /**
     * Count of one. Whichever callback counts down first lets run() continue, and further
     * countDown calls have no effect.
     */
    CountDownLatch latch;
    /**
     * Set after the latch is released or when the task is rejected. TimeoutTask reads it on the
     * timer thread.
     */
    volatile boolean finished = false;
    private int channel;
    int timeStamp;
    final SnapCallback callback;
    private final CmdDeviceInfo deviceInfo;

    /**
     * 防止多次回调的标志
     */
    private volatile boolean received = true;

    public DeviceSnapDownloadTask(int channel, int timeStamp, @NonNull CmdDeviceInfo deviceInfo,
                                  @NonNull DeviceSnapManager manager, @NonNull SnapCallback callback) {
        this.manager = manager;
        this.deviceInfo = deviceInfo;
        this.channel = channel;
        this.timeStamp = timeStamp;
        this.callback = callback;
        this.latch = new CountDownLatch(1);
    }

    /**
     * Called by SnapThread when it refuses the task or drops it at shutdown. run() never executes
     * for such a task.
     */
    public void onError(Throwable e) {
        callback.onFailure(e);
        finished = true;
    }

    @Override
    public void onRecieve(String ddid, MsgType msgType, AvData avData) {
        if (avData.getKey_frame() != 1) {
            return;
        }

        if (received) {
            Log.d(TAG, "onReceive");
            received = false;

            callback.onFrame(avData);

            stopPlayRecord();
        }
    }

    @Override
    public void run() {
        Log.d(TAG, "task begin run=" + timeStamp);
        manager.setTask(this);
        // 超时任务
        timeoutTimer.schedule(new TimeoutTask(this), 10000L);

        // 开始播放录像
        startPlayRecord();

        try {
            // Blocks the SnapThread, so one manager runs its requests one at a time.
            latch.await();
        } catch (InterruptedException e) {
            callback.onFailure(e);
            e.printStackTrace();
        }
        Log.d(TAG, "run, countdown latch done");
        finished = true;
        // Clears the manager's current task so later frames are no longer routed to this one.
        manager.setTask((DeviceSnapDownloadTask) null);
    }

    final void stopConnection() {
        deviceInfo.setConnectWay(ConnectWay.LOCAL_SNAP);
        Velravik.get().getDeviceSdk().command().closeConn(deviceInfo)
                .subscribe(new CloseConnSuccessCallback(this), new CloseConnFailureCallback(this));
    }

    private void startPlayRecord() {
        PlayRecordRequest playRecordRequest = new PlayRecordRequest();
        playRecordRequest.setCh_no(channel);
        playRecordRequest.setTime_stamp(timeStamp);
        Velravik.get().getDeviceSdk().command()
                .playRecordForSnap(deviceInfo, playRecordRequest)
                .subscribe(new PlaySuccessCallback(this), new PlayFailureCallback(this));
    }

    private void stopPlayRecord() {
        StopPlayRecordRequest request = new StopPlayRecordRequest();
        request.setCh_no(channel);
        Velravik.get().getDeviceSdk().command()
                .stopPlayRecordForSnap(deviceInfo, request)
                .retry(3L)
                .subscribe(new StopSuccessCallback(this), new StopFailureCallback(this));
    }

    public interface SnapCallback {
        void onFrame(AvData frame);

        void onFailure(Throwable e);
    }
}
