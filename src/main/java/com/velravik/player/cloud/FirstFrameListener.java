/*
 * Waits for the first decoded frame while the session is playing. It then starts recording to the
 * session's file path and schedules a timer of durationSec seconds; on success or error, the
 * timer's handlers tear playback down and report the saved file.
 */
package com.velravik.player.cloud;

import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.video.callback.OnFigureOutFrameListener;
import com.velravik.video.constant.Category;
import com.velravik.video.controller.DevicePlayHelper;

import rx.schedulers.Schedulers;
import rx.Observable;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

class FirstFrameListener implements OnFigureOutFrameListener {


    final CloudPlaybackSession playback;

    FirstFrameListener(CloudPlaybackSession playback) {
        this.playback = playback;
    }

    /**
     * Per-listener guard, so only the first qualifying frame starts recording and the timer, and
     * every later frame is ignored.
     */
    boolean started;

    @Override
    public void onFigureOutFrame(String id, int frame_size, int codec_type, int data_size, ByteBuffer buffer,
                                 long data_time, int width, int height) {
        // Frames that arrive after playing has been cleared never start recording. With
        // durationSec 30, the stop fires 30 seconds after this first frame, not 30 seconds after
        // start().
        if (playback.getPlaying() && !started) {
            started = true;
            DevicePlayHelper.getInstance()
                    .startRecordingByCategory(playback.deviceId, playback.filePath, Category.MP4_TRANS, DownloadProgress.getInstance().getProgress());

            // 第一路首帧将被调用，播放线程已经就绪
            Observable.timer(playback.durationSec, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            new RetryPlaybackAction(FirstFrameListener.this),
                            new RetryPlaybackErrorAction(FirstFrameListener.this)
                    );
        }
    }
}
