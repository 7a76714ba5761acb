/*
 * Makes a thumbnail by playing a cloud recording and decoding its raw frames. run splits savePath
 * into bucket, host and path, then starts playback with RawFrameReceiver for frames and
 * ObtainFramesListener for fetch failures. run then blocks on doneLatch until one of those
 * listeners counts it down after stopping playback. stopPlayback can be called from run or from
 * the listener threads and is built so the player is stopped at most once.
 */
package com.zendanor.video.alarmthumb;

import android.content.Context;

import com.velravik.sdk.cloud.callback.OnCloudRecordObtainFramesListener;
import com.velravik.sdk.cloud.player.CloudRecordPlayback;
import com.velravik.sdk.platform.constant.cloud.CloudRecordStorageType;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;

import java.util.concurrent.CountDownLatch;

public class AlarmThumbTaskVer4 extends AlarmThumbTask {

    private static final String TAG = "GetAlarmThumbTaskVer4";
    private final long offset;
    /**
     * Set to null by stopPlayback; run uses it for the start call without checking it again.
     */
    private CloudRecordPlayback playback = new CloudRecordPlayback();
    private String savePath;
    private String bucket;
    private String host;
    private String path;
    private OnCloudRecordObtainFramesListener obtainFramesListener;
    private CloudRecordPlayback.RawLiveVideoReceiver rawReceiver;
    /**
     * Count of one, so the first countDown by a listener releases run; later countDowns have no
     * effect.
     */
    CountDownLatch doneLatch = new CountDownLatch(1);

    public AlarmThumbTaskVer4(Context context, String tag, long createTime, TaskParams.PlaybackParams playbackParams) {
        super(context, tag, createTime);
        savePath = playbackParams.savePath;
        offset = playbackParams.offset;
    }

    /**
     * Has to run before the playback call, which takes these two fields as arguments.
     */
    private void initListeners() {
        obtainFramesListener = new ObtainFramesListener(this);
        rawReceiver = new RawFrameReceiver(this);
    }

    final void stopPlayback() {

        CloudRecordPlayback p;
        // Taking and clearing the reference under the lock means only the first caller gets a
        // non-null player to stop; later callers see null and do nothing.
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
        if (cancelled || cached) {
            return;
        }

        try {
            if (savePath.contains(":8080")) {
                savePath = savePath.replace(":8080", "");
            }
            // "bkt.host.com/a/b.mp4" gives bucket "bkt", host "host.com" and path "a/b.mp4". A
            // missing dot or slash, or a slash before the first dot, makes substring throw, and
            // the catch reports it.
            int firstDot = savePath.indexOf(".");
            int firstSlash = savePath.indexOf("/");
            bucket = savePath.substring(0, firstDot);
            host = savePath.substring(firstDot + 1, firstSlash);
            path = savePath.substring(firstSlash + 1);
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

        boolean ret = playback.playVideoToCatchPicByCloudRecordPlayInfo(
                CloudRecordStorageType.FILE_STORAGE,
                playInfo,
                rawReceiver,
                obtainFramesListener
        );
        // On a false return no listener will count down, so run reports the failure, stops
        // playback and does not wait.
        if (!ret) {
            notifyFailure("播放视频失败");
            stopPlayback();
        } else {
            // 等待帧回调结束
            try {
                // There is no timeout; run stays blocked until a listener calls countDown or the
                // thread is interrupted.
                doneLatch.await();
            } catch (InterruptedException e) {
                notifyFailure(e.getMessage());
                stopPlayback();
            }
        }
    }
}
