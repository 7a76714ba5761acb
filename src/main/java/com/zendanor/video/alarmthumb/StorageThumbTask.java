/*
 * Builds a thumbnail from a recording at a stored location when run() finds no cached copy. It
 * splits savePath into bucket, host and path and builds play info with the given offset. It then
 * starts playback with StorageStreamReceiver and StorageFramesListener and blocks on latch until
 * one of them counts it down, after decodeFrame finishes or fetching fails.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;

import java.util.concurrent.CountDownLatch;

/**
 * 获取缩略图逻辑
 */
public class StorageThumbTask extends AlarmThumbTask {
    private static final String TAG = "GetAlarmThumbTaskVer2";
    private OnCloudRecordObtainFramesListener framesListener;
    private CloudRecordPlayback.RawLiveVideoReceiver streamReceiver;

    private CloudRecordPlayback playback = new CloudRecordPlayback();
    CountDownLatch latch = new CountDownLatch(1);

    private final String savePath;
    private final long offset;
    private String bucket;
    private String host;
    private String path;

    public StorageThumbTask(Context context, String id, long timeoutMs, TaskParams.Ver2Params params) {
        super(context, id, timeoutMs);
        savePath = params.path;
        offset = params.timestamp;
    }

    private void initListeners() {
        framesListener = new StorageFramesListener(this);
        streamReceiver = new StorageStreamReceiver(this);
    }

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

    @Override
    public void run() {
        super.run();
        if (cached) {
            return;
        }
        try {
            // 尝试从URL解析出bucket,host,path
            int index = savePath.indexOf(".");
            int slash = savePath.indexOf("/");
            bucket = savePath.substring(0, index);
            host = savePath.substring(index + 1, slash);
            path = savePath.substring(slash + 1);
        } catch (Exception e) {
            notifyFailure("failed to parse save_path:" + e.getMessage());
            return;
        }

        initListeners();

        CloudRecordPlayInfo playInfo = new CloudRecordPlayInfo();
        playInfo.setBucket(bucket);
        playInfo.setHost(host);
        playInfo.setPath(path);
        playInfo.setOffset(offset);
        if (!playback.playVideoToCatchPicByCloudRecordPlayInfo(CloudRecordStorageType.FILE_STORAGE, playInfo, streamReceiver, framesListener)) {
            // run() returns here without waiting on the latch, so it isn't counted down.
            notifyFailure("播放视频失败");
            stopPlayback();
        } else {
            try {
                latch.await();
            } catch (InterruptedException e) {
                notifyFailure(e.getMessage());
                stopPlayback();
            }
        }
    }
}
