/*
 * Builds a thumbnail from a device's cloud recording when run() finds no cached copy. It requests
 * one security token for the device, channel and time. TokenListChecker rejects an empty or failed
 * answer, and TokenToPlayInfoMapper turns the token into play info. PlayRecordSubscriber then
 * starts playback and blocks on latch until CloudStreamReceiver or CloudFramesListener counts it
 * down. Query errors go to QueryErrorSubscriber.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.platform.request.cloud.GetCloudSecurityTokensRequest;
import com.velravik.sdk.platform.service.CloudService;

import java.util.concurrent.CountDownLatch;

/**
 * 获取缩略图逻辑
 */
public class CloudRecordThumbTask extends AlarmThumbTask {
    private static final String TAG = "GetAlarmThumbTaskVer1";

    OnCloudRecordObtainFramesListener framesListener;
    CloudRecordPlayback.RawLiveVideoReceiver streamReceiver;

    private final long requestTime;

    CloudRecordPlayback playback = new CloudRecordPlayback();
    /**
     * Count of 1: the first countDown from any helper releases the waiting subscriber.
     */
    CountDownLatch latch = new CountDownLatch(1);

    final int channel;
    final String deviceId;

    public CloudRecordThumbTask(Context context, String id, long timeoutMs, TaskParams.Ver1Params params) {
        super(context, id, timeoutMs);
        requestTime = params.createTime;
        deviceId = params.deviceId;
        channel = params.msgType;
    }

    private void initListeners() {
        framesListener = new CloudFramesListener(this);
        streamReceiver = new CloudStreamReceiver(this);
    }

    @Override
    public void run() {
        super.run();
        if (cached) {
            return;
        }

        initListeners();

        GetCloudSecurityTokensRequest.Request tokenRequest = new GetCloudSecurityTokensRequest.Request();
        tokenRequest.setNum(1);
        tokenRequest.setCur_time(requestTime);
        tokenRequest.setChan_no(channel);
        tokenRequest.setDevice_id(deviceId);
        CloudService.getService().
                getCloudSecurityTokens(1001, tokenRequest, false)
                .flatMap(new TokenListChecker(this))
                .map(new TokenToPlayInfoMapper(this))
                .subscribe(new PlayRecordSubscriber(this), new QueryErrorSubscriber(this));
    }


    /**
     * The field is swapped out under the lock, so only the first caller gets the player and stops
     * it; stop runs outside the lock, and later calls find null.
     */
    final void stopPlayback() {
        CloudRecordPlayback p;
        synchronized (this) {
            p = playback;
            playback = null;
        }
        if (p != null) {
            p.stop();
        }
    }
}
