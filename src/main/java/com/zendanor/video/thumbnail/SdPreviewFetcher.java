/*
 * Glide fetcher for clip previews that runs a DeviceSnapTask with Glide's callback on the thread
 * that calls loadData. That thread is blocked until the task's run() returns.
 */
package com.zendanor.video.thumbnail;

import androidx.annotation.NonNull;

import com.garviza.foundation.logger.Log;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.zendanor.video.snap.clip.ClipInfo;
import com.zendanor.video.snap.download.DeviceSnapTask;

import java.io.InputStream;

/**
 * 卡存视频流抓图
 */
public class SdPreviewFetcher implements DataFetcher<InputStream> {
    private static final String TAG = "SDPPFetcher";

    private final ClipInfo msg;

    public SdPreviewFetcher(ClipInfo msg) {
        this.msg = msg;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Log.d(TAG, "loadData, msg=" + msg);
        // run() is invoked directly instead of through an executor, and Glide normally calls
        // loadData on its own background executor, so the snapshot work happens there.
        new DeviceSnapTask(callback, msg).run();
    }

    @Override
    public void cleanup() {

    }

    @Override
    public @NonNull
    DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void cancel() {
        Log.d(TAG, "cancel load msg=" + msg);
    }

    @Override
    public @NonNull
    Class<InputStream> getDataClass() {
        return InputStream.class;
    }

}
