/*
 * Holds a single session of SD-card record playback repair for one device channel and restarts
 * playback past a stalled point. start stores the device, channel and times, converting them from
 * seconds to milliseconds; stop and forceStop clear them and cancel any pending message 1. When
 * the main-looper handler receives a message, it sends a stop-playback command. Whether that stop
 * succeeds or fails, it then asks the device to play again one second after the last play time. A
 * separate start and disconnect timestamp pair reports how long SD playback ran.
 */
package com.velravik.sdk.device.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SdRepairHelper {

    public static final String TAG = "SdRepairHelper";

    private static volatile SdRepairHelper instance;

    private String deviceUid = null;
    private int channel = -1;
    /**
     * Playback position in milliseconds; start sets it from seconds times 1000, and the restart
     * path sends it back divided by 1000.
     */
    private long recordTime = -1;
    private long timeLimit = -1;
    private long lastPlayTime = -1;
    private long repairFlag = -1;
    private long tempTime = -1;
    private boolean repairing = false;
    private boolean started = false;
    private CmdDeviceInfo deviceInfo = null;

    /**
     * Runs on the main thread, so stopRecordPlayback and its field reads happen there; messages
     * with what 1 are the ones stop and forceStop cancel.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            stopRecordPlayback();
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private long sdCardStartTime = 0;
    private long sdCardDisConnectTime = 0;

    private SdRepairHelper() {

    }

    public static SdRepairHelper getInstance() {
        if (instance == null) {
            synchronized (SdRepairHelper.class) {
                if (instance == null) {
                    instance = new SdRepairHelper();
                }
            }
        }
        return instance;
    }

    public void forceStop() {
        Log.e(TAG, "force stop");
        resetState();
        handler.removeMessages(1);
        started = false;
    }

    /**
     * Clamps to 0 when the disconnect time precedes the start: start 5000 and disconnect 3000 give
     * -2000, reported as 0.
     */
    public long getSdCardPlayingTime() {
        long diffTime = sdCardDisConnectTime - sdCardStartTime;
        if (diffTime < 0) {
            return 0;
        }
        return diffTime;
    }

    /**
     * deviceId must be non-null; after a reset deviceUid is null, so every device reports false.
     */
    public boolean isStarted(String deviceId) {
        if (deviceId.equals(deviceUid)) {
            return started;
        }
        return false;
    }

    public void resetSdCardPlayTime() {
        sdCardStartTime = 0;
        sdCardDisConnectTime = 0;
    }

    public void setSdCardDisConnectPlayingTime(long sdCardDisConnectPlayingTime) {
        sdCardDisConnectTime = sdCardDisConnectPlayingTime;
    }

    public void setSdCardStartPlayingTime(long sdCardStartPlayingTime) {
        sdCardStartTime = sdCardStartPlayingTime;
    }

    /**
     * 开始自动修复
     */
    public void start(String deviceUid, int channel, long currentTime, long lastTime,
                      CmdDeviceInfo deviceInfo) {
        // Overwrites any earlier session without cancelling pending messages; currentTime and
        // lastTime are taken as seconds, so 42 becomes 42000.
        this.deviceUid = deviceUid;
        this.channel = channel;
        this.recordTime = currentTime * 1000;
        this.timeLimit = lastTime * 1000;
        this.deviceInfo = deviceInfo;
        started = true;
        Log.e(TAG, "start channel = " + channel);
    }

    public void stop(String deviceUid, int channel) {
        // Ignored unless both the device id and the channel match the active session, so a stop
        // for another channel leaves the session running.
        if (deviceUid.equals(this.deviceUid) && channel == this.channel) {
            Log.e(TAG, "stop channel = " + channel);
            resetState();
            handler.removeMessages(1);
            started = false;
        }
    }

    /**
     * Clears the session identity but leaves repairing and tempTime, which resetRepairState
     * handles.
     */
    private void resetState() {
        deviceUid = null;
        channel = -1;
        recordTime = -1;
        timeLimit = -1;
        lastPlayTime = -1;
        repairFlag = 1;
        deviceInfo = null;
    }

    /**
     * Clears only the per-repair fields, keeping device, channel and recordTime so a restart can
     * follow.
     */
    private void resetRepairState() {
        repairFlag = -1;
        tempTime = -1;
        repairing = false;
        lastPlayTime = -1;
    }

    public void handleData(String deviceUid, long pts) {
    }

    /**
     * Uses the channel and deviceInfo fields as they stand when the message is handled.
     */
    private void stopRecordPlayback() {
        StopPlayRecordRequest request = new StopPlayRecordRequest();
        request.setCh_no(channel);
        SdkManager.get().command().stopPlayRecord(deviceInfo, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseCmdResponse>() {
                              @Override
                              public void call(BaseCmdResponse baseCmdResponse) {
                                  // recordTime must be computed before resetRepairState sets
                                  // lastPlayTime to -1: with lastPlayTime 42000 this gives 43000
                                  // and plays at second 43, whereas in the other order it would
                                  // give 999 and play at second 0.
                                  recordTime = lastPlayTime + 1000;
                                  resetRepairState();
                                  playRecordAt(recordTime / 1000);
                              }
                          }, new Action1<Throwable>() {
                              @Override
                              public void call(Throwable throwable) {
                                  // The error path restarts the same way, so a failed stop still
                                  // moves playback forward by one second.
                                  recordTime = lastPlayTime + 1000;
                                  resetRepairState();
                                  playRecordAt(recordTime / 1000);
                              }
                          }

                );
    }

    /**
     * timeStamp is in seconds; the response and any error are ignored, so a failed restart is not
     * retried here.
     */
    private void playRecordAt(long timeStamp) {
        PlayRecordRequest playRecordRequest = new PlayRecordRequest();
        playRecordRequest.setCh_no(channel);
        playRecordRequest.setTime_stamp(timeStamp);
        SdkManager.get().command().playRecord(deviceInfo, playRecordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseCmdResponse>() {
                    @Override
                    public void call(BaseCmdResponse baseCmdResponse) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
