/*
 * Retry policy for video commands. A retry is allowed only while a player callback exists, the
 * device still has at least one registered video callback, and the RetryFunc base conditions hold.
 * deviceId is the key for that callback count.
 */
package com.velravik.player.video;

import app.player.VideoPlayer;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.rxhelper.RetryFunc;

public class VideoRetryFunc extends RetryFunc {
    private final VideoPlayer callback;
    private String deviceId;

    public VideoRetryFunc(String deviceId, int maxRetryCount, long period, boolean retryCmdIfNoDataReceived, VideoPlayer callback) {
        super(maxRetryCount, period, retryCmdIfNoDataReceived);
        this.callback = callback;
        this.deviceId = deviceId;
    }


    /**
     * Sets only the period; the retry count and the no-data flag keep whatever the base
     * no-argument constructor sets.
     */
    public VideoRetryFunc(String deviceId, long period, VideoPlayer callback) {
        setPeriod(period);
        this.callback = callback;
        this.deviceId = deviceId;
    }

    @Override
    public boolean needRetry() {
        int count = SdkManager.get().cbDispatcher().videoDispatcher().getCallbacksCount(deviceId);
        return callback != null && SdkManager.get().cbDispatcher().videoDispatcher().getCallbacksCount(deviceId) > 0 && super.needRetry();
    }
}
